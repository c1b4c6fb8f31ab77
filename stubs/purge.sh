#!/bin/sh
# Stand-in for the print server's purge.sh: removes the saved jobs older than
# the interval.
# Usage: purge.sh -a <purgeInterval> -b Days
a= b=
while getopts "a:b:" opt; do
    case $opt in
        a) a=$OPTARG ;; b) b=$OPTARG ;;
        *) exit 2 ;;
    esac
done
case $a in ''|*[!0-9]*) exit 1 ;; esac
[ "$b" = Days ] || exit 1
find /var/spool/XRXelf/save -mindepth 1 -maxdepth 1 -mmin +$((a * 1440)) -exec rm -rf {} +
