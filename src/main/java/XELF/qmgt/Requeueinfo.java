package XELF.qmgt;

/**
 * Information required for the processing of print requests (re-queuing).
 */

public class Requeueinfo {

    /** Contains the Job name being requeued.
     */
    protected String jobName;

    protected String printQueue;


    /**
     * Built by the Print button from the job name in the first selected table row and the chosen
     * print queue text.
     */
    public Requeueinfo(String jobName,String printQueue) {
	this.jobName = jobName;
	this.printQueue = printQueue;
    }

    /** Job name selected for print purposes.
     */
    public String getjobName() {
        return jobName;
    }

    /**
     * @return The selection from available print queues (dropdown combobox).
     */
    public String getprintQueue() {
	return printQueue;
    }

    /**
     * Set the Job name selected for print purposes.
     */
    public void setjobName(String jobName) {
	this.jobName = jobName;
    }

    public void setprintQueue(String printQueue) {
	this.printQueue = printQueue;
    }
}
