/*
 * A Swing window that lists saved print jobs from a fixed spool directory, sends a selected job to
 * a chosen print queue, and purges jobs after a chosen number of days. The constructor builds the
 * widgets first and then fills the job table, the interval list and the queue list, because each
 * fill method writes into widgets that initComponents creates. Each button handler checks its
 * inputs, wraps the values in a PurgeInfo or Requeueinfo, and hands it to FilterCmd, reporting the
 * result through Message. A failed request sets its stored request field back to null, and a
 * successful purge reloads the table. Cancel and closing the window both end the JVM.
 */
package XELF.qmgt;

import XELF.framework.FilterCmd;
import XELF.framework.Message;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * QMgt
 *
 * Allows the user to define purging intervals for
 *  the dprint system. Also, allows job name browsing
 * after the submission of a job.
 **/

public class QMgt extends JFrame
  implements ListSelectionListener
{
  /**Request data classes.*/

  private Requeueinfo requeueRequest;
  /**
   * Holds the last purge request built by the Purge button; it is reset to null when FilterCmd
   * reports failure.
   */
  private PurgeInfo purgeRequest;

   /** Construct a QMgt class.
  */
  public QMgt()
  {

    // Must run first, because every other call below uses the fields it assigns.
    initComponents ();
    setVisible (true);
    // Runs after initComponents has set the centred 400x303 bounds, so the window keeps that
    // position but takes this 640x290 size.
    setSize (640,290);
    manageJobTable();
    createPurgeInfo();
    // If FilterCmd returns no queues, the combo box stays empty and Print is refused until the
    // user types a queue name.
    getQueueInfo();
  }

  /** This method is called from within the constructor to
    * initialize the form.
    */
  private void initComponents() {//GEN-BEGIN:initComponents
     // All widgets are created before any is configured, so the layout code below can refer to any
     // of them.
     topPanel = new JPanel();
     selectJobScrollPane = new JScrollPane();
     jobTable = new JTable();
     bottomPanel = new JPanel();
     selectPrintQueueLabel = new JLabel();
     selectPrintQueueComboBox = new JComboBox();
     purgeJobsLabel = new JLabel();
     purgeJobIntervalComboBox = new JComboBox();
     purgeIncrementTextField = new JTextField();
     buttonPanel = new JPanel();
     printButton = new JButton();
     refreshButton = new JButton();
     purgeButton = new JButton();
     cancelButton = new JButton();
     jSeparator1 = new JSeparator();
     // The windowClosing listener below calls exitForm, so closing the frame ends the whole JVM
     // rather than only disposing the window.
     setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
     setTitle("XEROX EPS FIlters Job Management");
     addWindowListener(new java.awt.event.WindowAdapter() {
       public void windowClosing(java.awt.event.WindowEvent evt) {
         exitForm(evt);
       }
     }
     );
     topPanel.setLayout(new BorderLayout());
     topPanel.setMinimumSize(new Dimension(500, 130));
     topPanel.setPreferredSize(new Dimension(500, 130));
     selectJobScrollPane.setViewportBorder(new MatteBorder(null));
     selectJobScrollPane.setAutoscrolls(true);
     jobTable.setBackground(new Color(204, 204, 204));
     // A placeholder model with one empty row and no columns; manageJobTable replaces it with a
     // new model when the constructor runs.
     jobTable.setModel(new DefaultTableModel(
       new Object[][]
       {
         {
         }
       }
       ,
       new String[]{}
     ));

     jobTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
     jobTable.setCellSelectionEnabled(true);
     jobTable.setAutoscrolls(false);
     selectJobScrollPane.setViewportView(jobTable);
     topPanel.add(selectJobScrollPane, BorderLayout.CENTER);
     getContentPane().add(topPanel, BorderLayout.NORTH);
     bottomPanel.setLayout(new GridBagLayout());
     bottomPanel.setMinimumSize(new Dimension(100, 100));
     bottomPanel.setPreferredSize(new Dimension(100, 100));
     selectPrintQueueLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
     selectPrintQueueLabel.setText("Select Print Queue");
     selectPrintQueueLabel.setPreferredSize(new Dimension(200, 25));
     GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
     // The label and the combo box share grid cell (1,1); their different left insets (14 and 175)
     // are what place them side by side.
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.anchor = GridBagConstraints.WEST;
     gridBagConstraints1.insets = new Insets(0, 14, 0, 0);
     bottomPanel.add(selectPrintQueueLabel, gridBagConstraints1);

     selectPrintQueueComboBox.setBackground(Color.white);
     // Editable, so the user can type a queue that is not in the list; validateOutputQ refuses
     // only a null or empty entry.
     selectPrintQueueComboBox.setEditable(true);
     selectPrintQueueComboBox.setFont(new Font("Dialog", Font.PLAIN, 12));
     selectPrintQueueComboBox.setMinimumSize(new Dimension(150, 25));
     selectPrintQueueComboBox.setPreferredSize(new Dimension(150, 25));
     GridBagConstraints  gridBagConstraints2 = new GridBagConstraints();

     gridBagConstraints2.gridx = 1;
     gridBagConstraints2.gridy = 1;
     gridBagConstraints2.anchor = GridBagConstraints.WEST;
     gridBagConstraints2.insets = new Insets(0, 175, 0, 0);
     bottomPanel.add(selectPrintQueueComboBox, gridBagConstraints2);

     purgeJobsLabel.setBackground(Color.white);
     purgeJobsLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
     purgeJobsLabel.setText("Purge Jobs After");
     purgeJobsLabel.setPreferredSize(new Dimension(200, 25));
     GridBagConstraints  gridBagConstraints3 = new GridBagConstraints();

     gridBagConstraints3.gridx = 1;
     gridBagConstraints3.gridy = 2;
     gridBagConstraints3.anchor = GridBagConstraints.WEST;
     gridBagConstraints3.insets = new Insets(0, 14, 0, 0);
     bottomPanel.add(purgeJobsLabel, gridBagConstraints3);

     purgeJobIntervalComboBox.setBackground(Color.white);
     purgeJobIntervalComboBox.setFont(new Font("Dialog", Font.PLAIN, 12));
     purgeJobIntervalComboBox.setMinimumSize(new Dimension(76, 25));
     purgeJobIntervalComboBox.setPreferredSize(new Dimension(76, 25));
     purgeJobIntervalComboBox.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(java.awt.event.ActionEvent evt) {
         purgeJobIntervalComboBoxActionPerformed(evt);
       }
     }
     );

     GridBagConstraints  gridBagConstraints4 = new GridBagConstraints();

     gridBagConstraints4.gridx = 1;
     gridBagConstraints4.gridy = 2;
     gridBagConstraints4.anchor = GridBagConstraints.WEST;
     gridBagConstraints4.insets = new Insets(0, 175, 0, 0);
     bottomPanel.add(purgeJobIntervalComboBox, gridBagConstraints4);

     // Read-only text that only the interval combo box listener changes; it shows the unit but is
     // not what the Purge button sends.
     purgeIncrementTextField.setEditable(false);
     purgeIncrementTextField.setHorizontalAlignment(SwingConstants.CENTER);
     purgeIncrementTextField.setText("Days");
     purgeIncrementTextField.setBorder(null);
     purgeIncrementTextField.setMaximumSize(new Dimension(76, 25));
     purgeIncrementTextField.setMinimumSize(new Dimension(76, 25));
     purgeIncrementTextField.setPreferredSize(new Dimension(76, 25));
     GridBagConstraints  gridBagConstraints5 = new GridBagConstraints();
     gridBagConstraints5.gridx = 1;
     gridBagConstraints5.gridy = 2;
     gridBagConstraints5.anchor = GridBagConstraints.WEST;
     // An inset of 250 puts the unit text just right of the interval box, which starts at 175 and
     // is 76 wide (175 + 76 = 251).
     gridBagConstraints5.insets = new Insets(0, 250, 0, 0);
     bottomPanel.add(purgeIncrementTextField, gridBagConstraints5);

     buttonPanel.setPreferredSize(new Dimension(4500, 50));
     printButton.setText("Print");
     printButton.setMaximumSize(new Dimension(80, 27));
     printButton.setMinimumSize(new Dimension(80, 27));
     printButton.setPreferredSize(new Dimension(80, 27));
     printButton.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(java.awt.event.ActionEvent evt) {
         printButtonActionPerformed(evt);
       }
     }
     );

     buttonPanel.add(printButton);
     refreshButton.setText("Refresh");
     refreshButton.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(java.awt.event.ActionEvent evt) {
         refreshButtonActionPerformed(evt);
       }
     }
     );

     buttonPanel.add(refreshButton);
     purgeButton.setText("Purge");
     purgeButton.setMaximumSize(new Dimension(80, 27));
     purgeButton.setMinimumSize(new Dimension(80, 27));
     purgeButton.setPreferredSize(new Dimension(80, 27));
     purgeButton.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(java.awt.event.ActionEvent evt) {
         purgeButtonActionPerformed(evt);
       }
     }
     );

     buttonPanel.add(purgeButton);
     cancelButton.setText("Cancel");
     cancelButton.setMaximumSize(new Dimension(80, 27));
     cancelButton.setMinimumSize(new Dimension(80, 27));
     cancelButton.setPreferredSize(new Dimension(80, 27));
     cancelButton.addActionListener(new java.awt.event.ActionListener() {
       public void actionPerformed(java.awt.event.ActionEvent evt) {
         cancelButtonActionPerformed(evt);
       }
     }
     );

     buttonPanel.add(cancelButton);
     GridBagConstraints  gridBagConstraints6 = new GridBagConstraints();

     gridBagConstraints6.gridx = 1;
     gridBagConstraints6.gridy = 4;
     gridBagConstraints6.anchor = GridBagConstraints.EAST;
     bottomPanel.add(buttonPanel, gridBagConstraints6);

     jSeparator1.setBackground(new Color(51, 51, 51));
     jSeparator1.setForeground(Color.black);
     jSeparator1.setPreferredSize(new Dimension(395, 2));
     GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
     gridBagConstraints7.gridx = 1;
     // Row 3 places the separator between the purge controls in row 2 and the button panel in row
     // 4.
     gridBagConstraints7.gridy = 3;
     gridBagConstraints7.insets = new Insets(10, 0, 0, 0);
     bottomPanel.add(jSeparator1, gridBagConstraints7);

     getContentPane().add(bottomPanel, BorderLayout.CENTER);

     Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
     // Centres a 400x303 window; on a 1280x1024 screen x = (1280-400)/2 = 440 and y = (1024-303)/2
     // = 360 by integer division.
     setBounds ((screenSize.width-400)/2, (screenSize.height-303)/2, 400, 303);
  }//GEN-END:initComponents

  /**
   * Switches the unit label between "Day" for an interval of 1 and "Days" for any other selection.
   */
  private void purgeJobIntervalComboBoxActionPerformed
      (ActionEvent evt) {
    // Purge Job Interval Days

    if (purgeJobIntervalComboBox.getSelectedItem () != "1") {
      purgeIncrementTextField.setText("Days");
    } else {
      purgeIncrementTextField.setText("Day");
    }
  }

  // Handle Purge button selection.
  private void purgeButtonActionPerformed(ActionEvent evt) {

  // The purge unit is always sent as "Days", even when the label reads "Day".
  String increment = "Days";
  if (validatePurgeInterval())
  {
    // The interval travels as the combo box text, e.g. selecting 7 sends "7" with "Days".
    purgeRequest =
        new PurgeInfo(purgeJobIntervalComboBox.getSelectedItem().toString(),
                      increment);
    if (!FilterCmd.purgeJobs(purgeRequest))
    {
      Message.postError(this, "Purge Request Failed");
      purgeRequest = null;
    } else
    {
      // Reloading the table drops the rows for jobs that the purge removed from the save
      // directory.
      manageJobTable();
      Message.postInformation(this, "Purge Request Successful");
    }
  }
  }

  /**
   * Hides and releases the window without calling System.exit, unlike the Cancel handler.
   */
  private void doClose()
  {
    setVisible (false);
    dispose();
  }

  private void printButtonActionPerformed(ActionEvent evt) {

     if (validateOutputQ())
     {
       if (validateJobSelection())
       {

         // validateJobSelection has already made sure at least one row is selected, and the
         // selection mode is single, so select[0] is the chosen row.
         int [] select = jobTable.getSelectedRows();
         // Column 0 is the only column, "Job Name", which holds the file name from the save
         // directory.
         Object entry = jobTable.getValueAt(select[0],0);
         // validateOutputQ has already ruled out a null queue, so toString here gets a name.
         requeueRequest = new Requeueinfo(entry.toString(),selectPrintQueueComboBox.getSelectedItem().toString());
         if (!FilterCmd.reQueueJob(requeueRequest))
         {
           Message.postError(this, "Print Submission Failed");
           requeueRequest = null;
          } else
         {
            Message.postInformation(this, "Print Submission Successful");
          }
        }
     }
   }

  private void refreshButtonActionPerformed(ActionEvent evt) {

    manageJobTable();
  }

  private void cancelButtonActionPerformed(ActionEvent evt) {

     setVisible (false);
     dispose();
     // Ends the JVM after disposing the window, so Cancel closes the whole application.
     System.exit (0);
   }

  /** Exit the Application */
  final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
     // Ends the JVM without disposing the frame first.
     System.exit (0);
   }//GEN-LAST:event_exitForm

  /**
   * Fills the purge interval combobox with the values 1 to 31.
   */
private void createPurgeInfo()
  {
    // The intervals are strings because the combo box text is passed unchanged into PurgeInfo; the
    // trailing comma is legal in a Java array initializer.
    String [] interval = {"1","2","3","4","5","6","7","8",
  		     "9","10","11","12","13","14","15","16","17",
                     "18","19","20","21","22","23","24","25",
                     "26","27","28","29","30","31",};

    for (int indx = 0; indx < interval.length; indx++)
    {
      purgeJobIntervalComboBox.addItem(interval[indx]);
    }
  }

  /**
   * Fills the print queue combobox with the available queues.
   */
  private void getQueueInfo()
  {
    // Clears the list first so a repeated call does not add every queue twice.
    selectPrintQueueComboBox.removeAllItems();
    Vector queues = getDocuSPQueues();
    if (queues != null)
    {
      Enumeration queueEnum = queues.elements();
      while (queueEnum.hasMoreElements())
      {
        selectPrintQueueComboBox.addItem(queueEnum.nextElement().toString());
      }
    }
  }
  /**
   * Rebuilds the job table from the saved job directory.
   */
  private void manageJobTable()
  {
    // A new model each time discards the previous rows and any selection, so a refresh always
    // shows only the current directory contents.
    DefaultTableModel model = new DefaultTableModel();
    jobTable.setModel(model);
    jobTable.setBackground(Color.lightGray);
    model.addColumn("Job Name");
    ListSelectionModel selectionModel = jobTable.getSelectionModel();
    // Allows only one job to be selected, which is why the Print handler looks at just the first
    // selected row.
    selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The table keeps its selection model across refreshes, so the listener is added only once.
    selectionModel.removeListSelectionListener(this);
    selectionModel.addListSelectionListener(this);

    try
    {
  //      try to open queue directory
      String[] fileList = new File("/var/spool/XRXelf/save").list();
      // If the directory cannot be read, list() returns null and this sort throws, which the catch
      // below turns into "Queue File Open Failure"; otherwise the names are sorted alphabetically.
      Arrays.sort(fileList);
      int indx = 0;
      while (indx < fileList.length)
      {
        // Entries that no longer exist when checked get an error message and no row, so the table
        // lists only entries found at that moment.
        File dir = new File( "/var/spool/XRXelf/save" + "//" + fileList[indx]);
        if (!dir.exists())
        {
            Message.postError(this,"Invalid File Directory");
        } else
          model.addRow(new Object[] { fileList[indx]});
        indx++;
      }
      // Puts the table back at the top left of the scroll viewport after the rows have been
      // reloaded.
      jobTable.setLocation(0, 0);
    } catch (Exception e)
    {
        Message.postError(this,"Queue File Open Failure");
    }
  }


  /* Valid for selected Output queues */


  /**
     * @return boolean
   */
  private boolean validateOutputQ()
  {
    // The selection is null when the list is empty and nothing was typed, and "" when the user
    // clears the editable text.
    if (selectPrintQueueComboBox.getSelectedItem() == null
        || selectPrintQueueComboBox.getSelectedItem().equals(""))
    {
      Message.postError(this,
                          "Select A Print Queue");
      selectPrintQueueComboBox.grabFocus();
      return false;
    } else
    return true;
  }


  // Valid purge intervals were selected

  /**
     * @return boolean
     */
  private boolean validatePurgeInterval()
  {
    // Compares the selected interval text with ""; since the list is filled with "1" to "31" at
    // start-up, this check only fails on an empty string.
    if (purgeJobIntervalComboBox.getSelectedItem().equals(""))
    {
      Message.postError(this,
                          "Select A Purge Interval");
      purgeJobIntervalComboBox.grabFocus();
      return false;
    } else
    return true;
  }


  // Valid print selection.
  private boolean validateJobSelection()
  {
    // Print needs a selected row; an empty selection posts an error and stops the request.
    if (jobTable.getSelectedRows().length < 1)
    {
      Message.postError(this,"Select The Job Name");
      return false;
    } else
    return true;
  }


  /**
    *@return Vector
   */
  static public Vector getDocuSPQueues()
  {
    // Fetch the DocuSP printer queues.
    return FilterCmd.getDocuSPQueues();
  }


  /* Graphical component declarations */
  private JSeparator jSeparator1;

  private JPanel bottomPanel;

  private JComboBox purgeJobIntervalComboBox;

  private JPanel buttonPanel;

  private JPanel topPanel;

  private JLabel selectPrintQueueLabel;

  public JScrollPane selectJobScrollPane;

  private JButton purgeButton;

  /**
   * Filled by getQueueInfo; its text becomes the printQueue of the Requeueinfo built by the Print
   * button.
   */
  private JComboBox selectPrintQueueComboBox;

  private JButton refreshButton;

  private JTable jobTable;

  private JButton printButton;

  private JButton cancelButton;

  private JLabel purgeJobsLabel;

  private JTextField purgeIncrementTextField;


  /**
   * Selection changes are ignored here; the Print handler reads the selected row itself when the
   * button is pressed.
   */
  public void valueChanged(ListSelectionEvent listSelectionEvent) {
  }

    public static void main (String args[])
    {
      // The constructor already sets the frame visible, so show() only brings the window forward
      // again.
      new QMgt ().show ();
   }
 }
