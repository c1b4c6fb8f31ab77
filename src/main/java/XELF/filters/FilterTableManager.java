package XELF.filters;

import XELF.util.Debug;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// Puts the filter list on the main window's table and reports its selection

public class FilterTableManager extends Observable implements ListSelectionListener
{
    private FilterTableModel model = new FilterTableModel();
    private JTable table = null;

    // specifies filter data to show
    public void setData (Vector filters)
    {
        model.setData( filters );
        refresh();
    }

    // tells the table to reload its data
    public void refresh ()
    {
        model.fireTableDataChanged();
    }

    // sets row selections back to none
    public void clearSelection ()
    {
        if (table != null) table.clearSelection();
    }

    // registers the table that shows the filters
    public void setView (JTable theTable)
    {
        table = theTable;
        table.setModel( model );
        table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
        table.getSelectionModel().addListSelectionListener( this );
    }

    // observers receive the selected FilterInfo, or null when no row is selected
    public void addFilterSelectionObserver (Observer observer) { addObserver( observer ); }

    public void valueChanged (ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting()) return;

        int row = table.getSelectedRow();
        Object selected = (row < 0) ? null : model.getRowObjectAt( row, 0 );
        Debug.println( this, 3, "Selected row: " + row );
        setChanged();
        notifyObservers( selected );
    }
}
