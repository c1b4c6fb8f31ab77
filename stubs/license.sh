#!/bin/sh
# Stand-in for the print server's licence tool, a licence server that this
# machine cannot reach: it always refuses. It reports no valid licence and
# accepts no key, so the filter licence check stays in force.
# Usage: license.sh [-k <key>]
echo "license: no licence server; no valid licence installed" >&2
exit 1
