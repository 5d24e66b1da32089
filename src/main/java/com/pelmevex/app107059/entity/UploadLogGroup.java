/*
 * Groups UploadLogEntity results into error, login, http and zip slots, set through one of two
 * constructors.
 */
package com.pelmevex.app107059.entity;

public class UploadLogGroup {

    public void setErorLog(UploadLogEntity erorLog) {
        this.erorLog = erorLog;
    }

    public void setLoginLog(UploadLogEntity loginLog) {
        this.loginLog = loginLog;
    }

    public void setHttpLog(UploadLogEntity httpLog) {
        this.httpLog = httpLog;
    }

    /**
     * This three-argument constructor leaves zipLog null.
     */
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
    }



    public UploadLogEntity getErorLog() {
        return erorLog;
    }




    public UploadLogEntity getLoginLog() {
        return loginLog;
    }




    public UploadLogEntity getHttpLog() {
        return httpLog;
    }




    /**
     * Fields are package-private; zipLog has no getter or setter, so only the four-argument
     * constructor sets it and only code in this package can read it.
     */
    UploadLogEntity erorLog;
    UploadLogEntity loginLog;
    UploadLogEntity httpLog;
    UploadLogEntity zipLog;
    public UploadLogGroup(UploadLogEntity erorLog, UploadLogEntity loginLog, UploadLogEntity httpLog,UploadLogEntity zipLog) {
        this.erorLog = erorLog;
        this.loginLog = loginLog;
        this.httpLog = httpLog;
        this.zipLog = zipLog;
    }
}
