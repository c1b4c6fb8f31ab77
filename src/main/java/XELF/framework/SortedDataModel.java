package XELF.framework;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose rows are objects; a subclass supplies the row objects and loads its data.
 */
public abstract class SortedDataModel extends AbstractTableModel {

    /** Returns the object shown at row and column. */
    public abstract Object getRowObjectAt(int row, int column);

    /** Loads the table's data. */
    public abstract void loadTableData();
}
