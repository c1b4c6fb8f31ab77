#!/bin/sh
# Stand-in for the print server's addfilter.sh: checks the new filter and writes
# its configuration file; the exit codes are the ones the add dialog names.
# Usage: addfilter.sh -a <comm_config> -b <in> -d <xform> -e <out> -f <save>
#        -h<split> -i<minrlen> -j<ccopt> -k<ignore> -l<diag> -m<opt1> -o "<comment>"
. "$(dirname "$0")/filterconf.sh"

parse_args "$@" || exit 203
case $a in
    lpr_lpr|lpr_dsi|dsi_lpr|dsi_dsi) ;;
    *) exit 211 ;;
esac
known_transform || exit 204
case $a in
    lpr_*) [ -n "$b" ] || exit 205 ;;
    *)     [ -n "$b" ] || exit 206 ;;
esac
case $a in
    *_lpr) [ -n "$e" ] || exit 207 ;;
    *)     [ -n "$e" ] || exit 208 ;;
esac
file=$(config_file)
if [ -e "$file" ]; then
    case $a in
        lpr_*) exit 209 ;;
        *)     exit 210 ;;
    esac
fi
write_config "$file" || exit 217
exit 0
