/*
 * Runs the installation on its own thread, reporting numbered progress steps to the controller. It
 * makes sure the install folder exists and is readable and writable, then, if the folder already
 * holds files, asks whether to zip it first, and afterwards runs each installer the controller
 * reports as selected. Progress 12 is sent only when access is missing, 13 only on the cancel
 * paths and 11 when the run reaches its end.
 */
package launcher.task;

import app.locale.InstallController;
import app.locale.InstallTasks;
import app.locale.Language;
import launcher.util.FileUtils;
import launcher.util.Translator;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Thread task that does the installation of selected files.
 */
public final class InstallTask extends Thread {
    
    /** Reference to the installation's controller.*/
    private InstallController controller;
    
    /**
     * Creates a new instance of this task with the specified
     * install controller.
     * 
     * @param   install     The install controller which created this instance.
     */
    public InstallTask(final InstallController install) {
        super();
        this.controller = install;
        // Runs at maximum thread priority, above the normal priority that SizeLabelUpdater uses.
        this.setPriority(Thread.MAX_PRIORITY);
    }
    
    @Override
    public final void run() {
        //Set progress
        controller.updateProgress(0);
        
        //Check to make sure we have reading and writing
        //permissions on the install folder
        File installFolder = new File(controller.getInstallDir());
        // Making the path absolute before mkdirs means the checks below test one definite
        // directory, and mkdirs lets a folder that does not exist yet pass the access test once
        // created.
        installFolder = installFolder.getAbsoluteFile();
        installFolder.mkdirs();
        boolean hasWriteAccess = (installFolder.canRead() && installFolder.canWrite());
        
        //We don't have write access, stop
        if (!hasWriteAccess) {
            // Neither backup nor install runs after this; the only feedback is the translated log
            // line and progress 12.
            controller.log(Translator.getInstance().translate("InstallProblemNoReadWriteAccess"));
            controller.updateProgress(12);
            return;
        }
        
        //We do have read/write access, proceed:
        
        //First, backup any files if needed
        controller.updateProgress(3);
        
        //Check whether the installation folder already has files
        final boolean installFolderHasFiles = InstallTasks.isNonEmptyDirectory(installFolder);
        
        //Only try to back up something if the installation folder
        //is not empty, obvious.
        if (installFolderHasFiles) {
            //Is backup allowed?
            int response = JOptionPane.showConfirmDialog(
                    null,
                    Translator.getInstance().translate("createBackupText"),
                    Translator.getInstance().translate("createBackup"), 
                    JOptionPane.YES_NO_CANCEL_OPTION);
            /*
            * When user clicks JOptionPane button, the value of
            * JOptionPane.YES_OPTION or JOptionPane.NO_OPTION
            * is indicated by an integer value.
            *
            * Buttons:      Name:  Cancel    Yes    No
            * Index Value:  Value: 2        0      1
            */              

            //Backup canceled, we quit. This means installation is stopped.
            if (response == 2 || response == -1) {
                // JOptionPane returns 2 for Cancel and -1 when the dialog is closed; both end the
                // run here, before anything is installed. No (1) falls through without a backup.
                controller.updateProgress(13);
                return;
            } 
            
            //Create backup only if gave permission:
            if (response == 0) {
                // Only Yes (0) reaches the backup.
                controller.updateProgress(4);
                
                //Yes, selected button so we create backups
                try {
                    //Build the filename:
                    StringBuilder backupName = new StringBuilder();
                    final String slash = FileUtils.separator;
                    final DateFormat dateFormat = new SimpleDateFormat("MM_dd_yy_HH_mm");
                    final Date cal = new Date();

                    // The archive goes to a backups subfolder of the install folder, named
                    // mcedu_backup_ plus month, day, two-digit year, hour and minute joined by
                    // underscores, so two backups started within the same minute get the same
                    // name.
                    backupName.append(installFolder + slash + "backups" + slash + "mcedu_backup_" + dateFormat.format(cal) + ".zip");

                    //Backup the files
                    controller.installTasks.zipDirectory(installFolder, new File(backupName.toString()));
                    controller.updateProgress(5);
                } catch (Exception e) {
                    System.out.println("Error: " + e);
                    e.printStackTrace();
                    
                    //Backup problem detected
                    int response2 = JOptionPane.showConfirmDialog(
                            null,
                            Translator.getInstance().translate("problemCreatingBackup"),
                            Translator.getInstance().translate("Error"), 
                            JOptionPane.YES_NO_CANCEL_OPTION);
                    
                    //Did not want to continue with install after a backup problem
                    if (response2 == 1 || response2 == 2 || response2 == -1) {
                        // After a failed backup, No (1), Cancel (2) or closing the dialog (-1)
                        // ends the run with progress 13; Yes continues to the install steps
                        // without a backup.
                        controller.updateProgress(13);
                        return;
                    } 
                }
            }
        }
        
        //Try to install anything now if selected
            
        //Install launcher
        if (controller.isLauncherSelected()) {
            // Each step below runs on its own controller flag, independently of the others, and
            // gets a fresh File built from getInstallDir rather than the absolute installFolder.
            controller.installTasks.installLauncher(new File(controller.getInstallDir()), controller);
        }

        //Install server tool
        if (controller.isServerToolSelected()) {        
            controller.installTasks.installServerTool(new File(controller.getInstallDir()), controller);
        }

        //Create shortcut
        if (controller.isShortcutSelected()) {
            controller.installTasks.createShortcut(new File(controller.getInstallDir()), controller);
        }
        
        //Write the current language setting into file
        //(only if the installation folder had no files)
        try {
            // installFolderHasFiles was computed before any installer ran, so language settings
            // are written only into a folder that was empty at the start; a failure here is
            // printed and does not stop the run.
            if (!installFolderHasFiles) {
                InstallTasks.writeLanguageSettings(
                    new File(controller.getInstallDir()), Language.getLanguageCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        //Finished installation
        controller.updateProgress(11);
    }
}
