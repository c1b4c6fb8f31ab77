# Stand-in helper for addfilter.sh and modifyfilter.sh, which source it: reads
# their arguments and writes the filter configuration file that the filter
# manager reads back. Not a script of the print server's own.
CONFIG_DIR=/opt/XRXelf/configuration
TRANSFORM_DB=/opt/XRXelf/transform/Transform.db

# parse_args "$@": sets a b d e f h i j k l m o; returns 1 on a bad option
parse_args() {
    a= b= d= e= f= h= i= j= k= l= m= o=
    OPTIND=1
    while getopts "a:b:d:e:f:h:i:j:k:l:m:o:" opt; do
        case $opt in
            a) a=$OPTARG ;; b) b=$OPTARG ;; d) d=$OPTARG ;; e) e=$OPTARG ;;
            f) f=$OPTARG ;; h) h=$OPTARG ;; i) i=$OPTARG ;; j) j=$OPTARG ;;
            k) k=$OPTARG ;; l) l=$OPTARG ;; m) m=$OPTARG ;; o) o=$OPTARG ;;
            *) return 1 ;;
        esac
    done
    [ $OPTIND -gt $# ]
}

# config_file: the file of input $b, named by the input side of $a
config_file() {
    case $a in
        lpr_*) echo "$CONFIG_DIR/$b.lpr.config" ;;
        dsi_*) echo "$CONFIG_DIR/$b.dsi.config" ;;
    esac
}

# known_transform: true when Transform.db holds transform number $d
known_transform() {
    case $d in ''|*[!0-9]*) return 1 ;; esac
    grep -q "^$d\.Transform\.Name=" "$TRANSFORM_DB"
}

# write_config FILE: writes every key of the filter's kind
write_config() {
    {
        echo "filter.communications.configuration=$a"
        case $a in
            lpr_*) echo "filter.input.queue=$b" ;;
            dsi_*) echo "server.port=$b" ;;
        esac
        case $a in
            *_lpr) echo "filter.output.queue=$e" ;;
            lpr_dsi) echo "DocuSP.port=$e" ;;
            dsi_dsi) echo "server.docusp.port=$e" ;;
        esac
        echo "filter.transform.type=$d"
        echo "filter.save.job=$f"
        echo "filter.diagnostics=$l"
        echo "filter.splitbuffer.option=$h"
        echo "filter.minimum.record.length=$i"
        echo "filter.optimizecc.option=$j"
        echo "filter.suppress.intff.option=$k"
        echo "filter.description=\"$o\""
        echo "filter.additional.option1=$m"
    } > "$1"
}
