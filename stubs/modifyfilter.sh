#!/bin/sh
# Stand-in for the print server's modifyfilter.sh: rewrites an existing filter's
# configuration file; the exit codes are the ones the modify dialog names.
# Usage: modifyfilter.sh -a <comm_config> -b <in> -d <xform> -e <out> -f <save>
#        -h<split> -i<minrlen> -j<ccopt> -k<ignore> -l<diag> -m<opt1> -o "<comment>"
. "$(dirname "$0")/filterconf.sh"

parse_args "$@" || exit 403
case $a in
    lpr_lpr|lpr_dsi|dsi_lpr|dsi_dsi) ;;
    *) exit 411 ;;
esac
case $a in
    lpr_*) [ -n "$b" ] || exit 404 ;;
    *)     [ -n "$b" ] || exit 405 ;;
esac
known_transform || exit 414
file=$(config_file)
[ -f "$file" ] || exit 400
write_config "$file" || exit 408
exit 0
