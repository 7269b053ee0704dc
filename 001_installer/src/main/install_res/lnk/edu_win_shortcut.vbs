' Windows desktop shortcut, run by the installer as: wscript.exe edu_win_shortcut.vbs "<install folder>"
' The shortcut starts the launcher (<install folder>\launcher.jar) with the install folder as working folder.
Set shell = WScript.CreateObject("WScript.Shell")
base = WScript.Arguments(0)
Set link = shell.CreateShortcut(shell.SpecialFolders("Desktop") & "\Edu launcher.lnk")
link.TargetPath = "javaw.exe"
link.Arguments = "-jar """ & base & "\launcher.jar"""
link.WorkingDirectory = base
link.Save
