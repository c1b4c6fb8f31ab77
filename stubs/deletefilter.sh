#!/bin/sh
# Stand-in for the print server's deletefilter.sh: removes a filter's
# configuration file; non-zero when there is none.
# Usage: deletefilter.sh -a <comm_config> -i <input>
CONFIG_DIR=/opt/XRXelf/configuration
a= i=
while getopts "a:i:" opt; do
    case $opt in
        a) a=$OPTARG ;; i) i=$OPTARG ;;
        *) exit 2 ;;
    esac
done
case $a in
    lpr_lpr|lpr_dsi) file="$CONFIG_DIR/$i.lpr.config" ;;
    dsi_lpr|dsi_dsi) file="$CONFIG_DIR/$i.dsi.config" ;;
    *) exit 2 ;;
esac
[ -n "$i" ] && [ -f "$file" ] || exit 1
rm -f "$file"
