/*
 * Drives a paged Swing install wizard over a GUIInstaller: it reads the user's choices from its
 * widgets, switches the card panel by numeric page id, and turns numeric install step codes into
 * translated log lines and progress bar values. Building it starts a SizeLabelUpdater, and showing
 * page 4 starts an InstallTask, both handed this controller as their way back to the widgets. Step
 * codes 6 to 10 come from InstallTasks while it extracts archives and builds shortcuts.
 */
package app.locale;

import installer.GUI.GUIInstaller;

import launcher.task.InstallTask;
import launcher.task.SizeLabelUpdater;
import launcher.util.ErrorDialog;
import launcher.util.FileUtils;
import launcher.util.OperatingSystem;
import launcher.util.OsType;
import launcher.util.Translator;

import java.awt.CardLayout;
import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.border.TitledBorder;

public final class InstallController
{
	public Language languageState = new Language();
	private HelpLoader helpLoader = new HelpLoader();
	private LicenseLoader licenseLoader = new LicenseLoader();
	public InstallTasks installTasks = new InstallTasks();

	private GUIInstaller gui;
	/**
	 * Created on the first browse on non-macOS systems and reused afterwards; its start folder is
	 * reset from the path field on every browse.
	 */
	private JFileChooser fileChooser;

	/**
	 * gui is stored before the updater starts because the updater receives this controller, and
	 * any call it makes back into the getters would otherwise reach a null field.
	 */
	public InstallController(final GUIInstaller gui)
	{
		this.gui = gui;
		SizeLabelUpdater sizeUpdater = new SizeLabelUpdater(this);
		sizeUpdater.start();
	}

	public final GUIInstaller getGui()
	{
		return gui;
	}

	public final String getInstallDir()
	{
		return gui.installPathField.getText();
	}

	public final boolean isLauncherSelected()
	{
		if (gui.launcherCheckBox.isSelected()) return true;
		return false;
	}

	public final boolean isServerToolSelected()
	{
		if (gui.serverToolCheckBox.isSelected()) return true;
		return false;
	}

	public final boolean isShortcutSelected()
	{
		if (gui.shortcutCheckBox.isSelected()) return true;
		return false;
	}

	/**
	 * Translates the message as a key, appends it plus a newline to the whole log text, and shows
	 * only this latest line in unzipLabel, so the label always holds the newest step.
	 */
	public final void log (String logtxt)
	{
		String curText = gui.logPane.getText();

		logtxt = Translator.getInstance().translate(logtxt);

		gui.logPane.setText(curText + logtxt + "\n");

		gui.unzipLabel.setText(logtxt);
	}

	/**
	 * Returns false and shows the error dialog, leaving the field unchanged, when the choice is
	 * null or not an existing directory; otherwise it stores the chosen folder plus a fixed
	 * subfolder name, so the install goes into a new folder under the one picked.
	 */
	private boolean setInstallFolder(File newFolder)
	{
		if (newFolder == null || !newFolder.isDirectory())
		{
			ErrorDialog.getInstance();
			ErrorDialog.showMessage("errorNotFolderTitle", "errorNotFolder");
			return false;
		}
		// Write selected path to the field
		String newDirectory = newFolder.getAbsolutePath() + FileUtils.separator + "minecraftedu";
		// Collapses the doubled backslash that a path already ending in a backslash, as a drive root
		// does, gets before the subfolder name; a network share's leading double backslash stays.
		newDirectory = newDirectory.replace("\\\\minecraftedu", "\\minecraftedu");
		gui.installPathField.setText(newDirectory);
		return true;
	}

	public final void browseInstallFolder()
	{
		// macOS uses the native AWT dialog; the system property, set before the dialog is created,
		// makes it pick folders rather than files.
		if (OperatingSystem.getOperatingSystem() == OsType.MACOS)
		{
			JFrame frame = new JFrame();
			System.setProperty("apple.awt.fileDialogForDirectories", "true");
			FileDialog fd = new FileDialog(frame, Translator.getInstance().translate("SelectInstallFolder"));
			fd.setVisible(true);
			if (fd.getFile() == null)
				return;

			// In folder mode the dialog reports the picked folder as its parent directory plus its
			// name, so both parts are joined back into one path.
			File newFolder = new File(fd.getDirectory() + FileUtils.separator + fd.getFile());
			setInstallFolder(newFolder);

			return;
		}

		if (fileChooser == null)
		{
			// Strips the fixed subfolder name from the field so the chooser opens in its parent,
			// e.g. a field of /home/u/<subfolder> opens at /home/u/.
			fileChooser = new JFileChooser(new File(gui.installPathField.getText().replace("minecraftedu", "")).getAbsoluteFile());
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		fileChooser.setCurrentDirectory(new File(gui.installPathField.getText().replace("minecraftedu", "")).getAbsoluteFile());

		if (fileChooser.showOpenDialog(gui.cardPanel) == JFileChooser.APPROVE_OPTION)
			// Write selected path to the field
			setInstallFolder(fileChooser.getSelectedFile());
	}

	/**
	 * Pages 0 to 5 each show their card with a translated border title and set the navigation
	 * buttons; 6 ends the JVM and any other id only repaints. Help and license texts are reloaded
	 * on every visit in the current language, so a language picked on page 0 appears on later
	 * pages.
	 */
	public final void showPage(int pageId)
	{

		if (pageId == 0)
		{
			((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardSelectLanguage");
			((TitledBorder) gui.cardPanel.getBorder()).setTitle(Translator.getInstance().translate("TitleSelectLanguage"));

			gui.backButton.setVisible(false);

			gui.languageComboBox.setSelectedIndex(Language.getLanguageIndex());

			gui.backButton.setVisible(false);

		}
		else if (pageId == 1)
		{
			((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardHelp");
			((TitledBorder) gui.cardPanel.getBorder()).setTitle(Translator.getInstance().translate("TitleHelp"));

			gui.helpPane.setText(helpLoader.loadHelp(Language.getLanguageCode()));
			gui.helpPane.setCaretPosition(0);

			gui.continueButton.setEnabled(true);
			gui.backButton.setVisible(true);
		}
		else if (pageId == 2)
		{
			((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardLicense");
			((TitledBorder) gui.cardPanel.getBorder()).setTitle(Translator.getInstance().translate("TitleLicense"));

			gui.licensePane.setText(licenseLoader.loadLicense(Language.getLanguageCode()));
			gui.licensePane.setCaretPosition(0);

			// Continue stays disabled until the agreement radio is selected, checked again on
			// every entry to the page.
			if (gui.licenseAgreedRadio.isSelected())
				gui.continueButton.setEnabled(true);
			else
				gui.continueButton.setEnabled(false);
		}
		else if (pageId == 3)
		{
			((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardComponents");
			((TitledBorder) gui.cardPanel.getBorder()).setTitle(
					Translator.getInstance().translate("TitleComponents"));
			gui.continueButton.setEnabled(true);
			gui.backButton.setEnabled(true);

			gui.continueButton.setVisible(true);
			gui.backButton.setVisible(true);

		}
		else if (pageId == 4)
		{
			((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardInstall");
			((TitledBorder) gui.cardPanel.getBorder()).setTitle(Translator.getInstance().translate("TitleInstall"));

			gui.logPane.setText("");

			// A new InstallTask starts every time this page is shown, after the log has been
			// cleared.
			InstallTask t = new InstallTask(this);
			t.start();
		}
		else if (pageId == 5)
		{
			((CardLayout) gui.cardPanel.getLayout()).show(gui.cardPanel, "cardFinish");
			((TitledBorder) gui.cardPanel.getBorder()).setTitle(Translator.getInstance().translate("TitleFinish"));

			gui.continueButton.setVisible(false);
			gui.backButton.setVisible(false);
		}
		else if (pageId == 6)
		{
			System.exit(0);
		}

		gui.cardPanel.repaint();
	}

	/**
	 * Codes 6 to 11 set the bar to 20, 40, 60, 80, 90 and 100; codes 1 to 5 only log. Code 0 empties
	 * the bar and locks navigation while installing, 11 re-enables Continue, and 12 (problem) or 13
	 * (cancelled) hide Continue and bring back Back. Codes outside 0 to 13 change nothing.
	 */
	public final void updateProgress(int progress)
	{
		JProgressBar bar = gui.progressBar;

		if (progress == 0)
		{
			bar.setValue(0);
			gui.continueButton.setEnabled(false);
			gui.continueButton.setVisible(true);
			gui.backButton.setVisible(false);
			gui.backButton.setEnabled(false);
			log("InstallationStart");
		}
		else if (progress == 1)
		{
			log("CreateInstallationFolder");

		}
		else if (progress == 2)
		{
			log("CheckInstallFolder");

		}
		else if (progress == 3)
		{
			log("CheckInstallFolderSucceed");
		}
		else if (progress == 4)
		{
			log("takingBackup");
		}
		else if (progress == 5)
		{
			log("backupCreated");
		}
		else if (progress == 6)
		{
			log("CopyLauncher");
			bar.setValue(20);
		}
		else if (progress == 7)
		{
			log("UnzipLauncher");
			bar.setValue(40);
		}
		else if (progress == 8)
		{
			log("CopyServertool");
			bar.setValue(60);
		}
		else if (progress == 9)
		{
			log("UnzipServertool");
			bar.setValue(80);
		}
		else if (progress == 10)
		{
			log("CreateShortcut");
			bar.setValue(90);
		}
		else if (progress == 11)
		{
			bar.setValue(100);
			log("FinishInstallation");
			gui.continueButton.setEnabled(true);
		}

		else if (progress == 13)
		{
			gui.backButton.setEnabled(true);
			gui.backButton.setVisible(true);
			gui.continueButton.setEnabled(false);
			gui.continueButton.setVisible(false);

			log("installUserCancelled");
		}
		else if (progress == 12)
		{
			gui.backButton.setEnabled(true);
			gui.backButton.setVisible(true);
			gui.continueButton.setEnabled(false);
			gui.continueButton.setVisible(false);

			log("installProblem");
		}
	}
}
