#!/bin/sh
# Lays out, on this machine, the print server's tree that the filter manager
# reads, with the stand-ins in this folder. Filter configurations, saved jobs
# and queues already there are kept.
set -e
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p /opt/XRXelf/transform /opt/XRXelf/configuration \
         /opt/XRXelf/filter_scripts /opt/XRXelf/xelfgui \
         /var/spool/XRXelf/save /var/spool/XRXelf/queues
cp "$here/Transform.db" /opt/XRXelf/transform/
for s in filterconf.sh addfilter.sh modifyfilter.sh deletefilter.sh \
         reconfigure.sh requeue.sh purge.sh license.sh; do
    cp "$here/$s" /opt/XRXelf/filter_scripts/
done
cp "$here/listOutQ.sh" /opt/XRXelf/xelfgui/
chmod 755 /opt/XRXelf/filter_scripts/*.sh /opt/XRXelf/xelfgui/listOutQ.sh
