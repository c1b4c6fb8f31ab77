#!/bin/sh
# Stand-in for the print server's listOutQ.sh: prints its output queues, one a
# line. Here each queue is a folder under /var/spool/XRXelf/queues.
# Usage: listOutQ.sh
cd /var/spool/XRXelf/queues 2>/dev/null || exit 1
for q in *; do
    [ -d "$q" ] && echo "$q"
done
exit 0
