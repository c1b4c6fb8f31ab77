#!/bin/sh
# Stand-in for the print server's reconfigure.sh, which restarts the filter
# service; this machine has no such service, so it only checks that the
# filter configuration folder is there.
# Usage: reconfigure.sh
[ -d /opt/XRXelf/configuration ]
