package XELF.filters;

import XELF.framework.SortedDataModel;

import java.util.Vector;

// filter~ classes provide table model for FilterTableView

public class FilterTableModel extends SortedDataModel
{
    // table data
    public final String COLUMN_FILTERINDEX     = "Index";
    public final String COLUMN_FILTERTYPE      = "Filter Type";
    public final String COLUMN_INQ             = "Filter Input";
    public final String COLUMN_OUTQ            = "Filter Output";
    public final String COLUMN_SAVE            = "Save Jobs";
    public final String COLUMN_COMMENTS        = "Comments";

    // pointer to table column names and data
    private String columnNames[] = { COLUMN_INQ, COLUMN_FILTERTYPE, COLUMN_OUTQ, COLUMN_SAVE, COLUMN_COMMENTS };
    private Vector rows = new Vector(); // reference to data retrieved from database

    // ints to denote columns
    public final int COLUMN_INQ_INDEX = 0;
    public final int COLUMN_FILTERTYPE_INDEX = 1;
    public final int COLUMN_OUTQ_INDEX = 2;
    public final int COLUMN_SAVE_INDEX = 3;
    public final int COLUMN_COMMENTS_INDEX = 4;

    // specifies filter data to load
    public void setData (Vector dbase)
    {
        // Keeps the caller's Vector without copying, so later adds or removes on it show up here.
        rows = dbase;
    }

    // initialization script
    public void loadTableData(){ }

    // returns number of columns to display
    public int getColumnCount() { return columnNames.length; }

    // returns name of column name at col index
    public String getColumnName(int col)
    {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException before this test.
        if (columnNames[col] != null)
            return columnNames[col];
        else
            return "";
    }

    public Class getColumnClass(int c) { return super.getColumnClass(c); }

    // returns number of active rows
    public int getRowCount() { return rows.size(); }

    // returns reference to data at row specified
    public Object getRowObjectAt(int row, int column) {
            // The column is ignored; every cell of a row yields the same FilterInfo.
            return rows.elementAt(row);
    }

    // returns value for specified table cell
    public Object getValueAt(int row, int column)
    {
        FilterInfo temp = (FilterInfo)rows.elementAt(row);
        String response = null;

        if (column == COLUMN_FILTERTYPE_INDEX) {
            response = temp.getFilterTypeCaption();
        } else if (column == COLUMN_INQ_INDEX) {
            // Input is labelled by subclass. DSI-input kinds (D2D, D2L) show a port; the others
            // show an LPR queue.
            if ( (temp instanceof D2LFilterInfo)
              || (temp instanceof D2DFilterInfo)
            ) {
                response = "DSI Port: " + temp.getInput();
            } else {
                response = "LPR inQ: " + temp.getInput();
            }
        } else if (column == COLUMN_OUTQ_INDEX) {
            // DSI-output kinds (D2D, L2D) show a port; the others show a queue.
            if ( (temp instanceof L2DFilterInfo)
              || (temp instanceof D2DFilterInfo)
            ) {
                response = "DocuSP Port: " + temp.getOutQ();
            } else {
                response = "DocuSP Queue: " + temp.getOutQ();
            }
        } else if (column == COLUMN_SAVE_INDEX) {
            response = temp.getoptSaveJob();
        } else if (column == COLUMN_COMMENTS_INDEX) {
            response = temp.getComments();
        }

        // Null for any column index not listed above.
        return response;
    }

    // determines if cell at row|col is editable
    public boolean isCellEditable(int row, int col) { return false; }

    // executes update to data attached to cell at row|col
    public void setValueAt(Object value, int row, int col) { ; }

    // returns reference to row data
    public Vector getRows() { return rows; }

}
