package com.welvitor.common.jrender.mediator.ecore;

public class CompilerUtil {

  public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor Ltd.\n"
    + "PID 5724-E76 and 5724-E77\n"
    + "(c) Copyright Sample Vendor Ltd. 2003.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Ltd.";

  /**
   * Filled from java.class.path on first use and kept for every later call in the JVM.
   */
  protected static String CLASSPATH = null;

  /**
   * java.class.path with each entry made absolute, since the compiler runs in the package's source
   * folder.
   */
  protected static String AbsoluteClassPath() {
    String[] entries = System.getProperty("java.class.path").split(java.io.File.pathSeparator, -1);
    for (int i = 0; i < entries.length; i++)
      entries[i] = new java.io.File(entries[i]).getAbsolutePath();
    return String.join(java.io.File.pathSeparator, entries);
  }

  /**
   * Builds a command line of the form compiler -nowarn -classpath "cp" file1 file2 and runs it;
   * true when the compiler exits with 0.
   */
  public static boolean Compile(String[] javaFiles, String javaCompiler) {
    if (CLASSPATH == null)
      CLASSPATH = AbsoluteClassPath();
    StringBuffer compilerArgs = new StringBuffer(1024);

    compilerArgs.append(javaCompiler);
    compilerArgs.append(" -nowarn -classpath \"").append(CLASSPATH).append(
      "\"");

    for (int i = 0; i < javaFiles.length; i++) {
      compilerArgs.append(' ');
      compilerArgs.append(javaFiles[i]);
    }

    if (Run(compilerArgs.toString(), null) == 0)
      return true;
    return false;
  }

  public static boolean Compile(
    String pkgName,
    String pkgDir,
    String[] classNames,
    String javaCompiler) {
    boolean nullpkgName = pkgName == null || pkgName.trim().equals("");
    boolean nullpkgDir = pkgDir == null || pkgDir.trim().equals("");

    // With neither a package name nor a directory given, falls back to the plain file-list form
    // without -d.
    if (nullpkgName && nullpkgDir)
      return Compile(classNames, javaCompiler);

    if (CLASSPATH == null)
      CLASSPATH = AbsoluteClassPath();
    StringBuffer compilerArgs = new StringBuffer(1024);

    compilerArgs.append(javaCompiler);
    compilerArgs.append(" -nowarn -classpath \"").append(CLASSPATH).append(
      "\"");

    // if the pkgDir ends with a "\" remove it
    if (!nullpkgDir && pkgDir.endsWith("\\"))
      pkgDir = pkgDir.substring(0, pkgDir.lastIndexOf('\\'));

    // append the -d compiler switch, absolute as the compiler runs in the package's source folder
    if (!nullpkgDir)
      compilerArgs.append(" -d \"").append(new java.io.File(pkgDir).getAbsolutePath()).append("\"");

    for (int i = 0; i < classNames.length; i++) {
      compilerArgs.append(' ');
      compilerArgs.append(classNames[i]);
    }

    // The class names, such as "*.java", are taken in the package's source folder, or in the
    // current one when none is given.
    if (Run(compilerArgs.toString(), nullpkgName ? null : pkgName) == 0)
      return true;
    return false;
  }

  /**
   * Runs a command line through the shell, which takes the quotes and expands the wildcards, in
   * the given folder (null: the current one); returns its exit code, -1 when it cannot start.
   */
  protected static int Run(String commandLine, String dir) {
    try {
      return new ProcessBuilder("sh", "-c", commandLine).directory(dir == null ? null : new java.io.File(dir)).inheritIO().start().waitFor();
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
  }

  public static void CreatePath(String path) {
    java.io.File dir = new java.io.File(path);
    dir.mkdirs();

  }

  public static boolean CheckUpToDate(String sourceName, java.io.File targetFile)
    throws Exception { //source file changed?
    java.io.File sourceFile = new java.io.File(sourceName);
    return CheckUpToDate(sourceFile, targetFile);
  }

  public static boolean CheckUpToDate(java.io.File sourceFile, String targetName)
    throws Exception { //source file changed?
    java.io.File targetFile = new java.io.File(targetName);
    return CheckUpToDate(sourceFile, targetFile);
  }

  public static boolean CheckUpToDate(String sourceName, String targetName)
    throws Exception { //source file changed?
    java.io.File sourceFile = new java.io.File(sourceName);
    java.io.File targetFile = new java.io.File(targetName);
    return CheckUpToDate(sourceFile, targetFile);
  }

  /**
   * Returns true when the target is at least as new as the source, so equal times count as up to
   * date. A missing target reports 0, which makes any existing source count as newer.
   */
  public static boolean CheckUpToDate(java.io.File sourceFile, java.io.File targetFile)
        throws Exception { //source file changed?
    long lastestTime = sourceFile.lastModified();
    long targetTime = targetFile.lastModified();

    if (lastestTime == 0) { //0=file doesnt exists
      throw new java.io.FileNotFoundException(sourceFile.getAbsolutePath());
    }

    if (lastestTime > targetTime) { //source is newer than target
      return false;
    } else
      return true;
  }

}
