#!/bin/sh
# Stand-in for the print server's requeue.sh: reprints a saved job by copying
# it into an output queue's folder (see listOutQ.sh).
# Usage: requeue.sh -a <jobName> -b <printQueue>
a= b=
while getopts "a:b:" opt; do
    case $opt in
        a) a=$OPTARG ;; b) b=$OPTARG ;;
        *) exit 2 ;;
    esac
done
job="/var/spool/XRXelf/save/$a"
queue="/var/spool/XRXelf/queues/$b"
[ -n "$a" ] && [ -e "$job" ] || exit 1
[ -n "$b" ] && [ -d "$queue" ] || exit 1
cp -r "$job" "$queue/"
