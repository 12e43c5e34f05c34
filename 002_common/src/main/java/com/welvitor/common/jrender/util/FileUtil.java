/*
 * Deletes, copies and compares files around a recursive directory walker. FileSystemTraverser
 * visits a directory's children through an optional FileFilter, recurses into subdirectories and
 * hands every other child, then the directory itself, to a FileProcessor. The first false result
 * or exception stops the walk. DirDelete pairs that walker with FileDeleter, which relies on this
 * children-first order so each directory is already empty when it is deleted.
 */
package com.welvitor.common.jrender.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FileUtil {
	/**
	 * Accepts files by name suffix: a match returns the include flag and no match returns its
	 * opposite, so the same list can either keep or drop files.
	 */
	public static class ExtensionFilter implements FileFilter {
		protected ArrayList _Ext;
		protected boolean _Include;

		public boolean accept(File file) {
			// An empty list accepts everything, and directories are always accepted, so a walk
			// using this filter still descends into every subdirectory.
			if (_Ext.size() == 0 || file.isDirectory() == true) {
				return true;
			}

			String s = file.getName();
			for (int i = 0; i < _Ext.size(); i++) {
				String tmp = (String) _Ext.get(i);
				if (s.endsWith(tmp)) {
					return _Include;
				}

			}

			return !_Include;
		}

		public ExtensionFilter(ArrayList extensions, boolean include) {
			_Ext = extensions;
			_Include = include;
		}
	}

	public static interface FileProcessor {
		public abstract boolean Process(File file) throws Exception;
	}

	public static class FileDeleter implements FileProcessor {
		/**
		 * A directory is deleted directly and fails if it is not empty. A plain file goes through
		 * FileDelete, which also treats a missing file as success.
		 */
		public boolean Process(File file) throws Exception {
			if (file.isDirectory()) {
				if (!file.delete()) {
					return false;
				}
			} else if (!FileDelete(file)) {
				return false;
			}
			return true;
		}
	}

	public static String NEWLINE = System.getProperty("line.separator");

	public static boolean FileDelete(String s) {
		File file = new File(s);
		return FileDelete(file);
	}

	public static boolean FileDelete(File file) {
		if (!file.exists()) {
			return true;
		}
		if (!file.delete()) {
			return false;
		}
		return true;
	}

	public static boolean DirDelete(String s) {
		File file = new File(s);
		return DirDelete(file);
	}

	public static boolean DirDelete(File file) {
		return FileSystemTraverser(file, null, new FileDeleter());
	}

	public static boolean FileSystemTraverser(String s, FileFilter filefilter,
			FileProcessor fileprocessor) {
		return FileSystemTraverser(new File(s), filefilter, fileprocessor);
	}

	/**
	 * The start path must exist and be a directory; otherwise a message is printed and false is
	 * returned without calling the processor.
	 */
	public static boolean FileSystemTraverser(File file, FileFilter filefilter,
			FileProcessor fileprocessor) {
		if (!file.exists()) {
			System.out.println((new StringBuffer()).append("The directory '")
					.append(file.getPath()).append("' does not exist.")
					.toString());
			return false;
		}
		if (!file.isDirectory()) {
			System.out.println((new StringBuffer())
					.append("The name '")
					.append(file.getPath())
					.append("' does note denote a directory.")
					.toString());
			return false;
		}
		// The filter applies only to children, never to the starting directory, and a subdirectory
		// it rejects is skipped with all its contents.
		File children[] = file.listFiles(filefilter);
		try {
			for (int i = 0;; i++) {
				if (i >= children.length)
					break;
				File child = children[i];
				if (child.isDirectory()) {
					if (!FileSystemTraverser(child, filefilter, fileprocessor))
						return false;

				} else {
					if (!fileprocessor.Process(child))
						return false;
				}
			}
			// The directory is processed last, after all its children succeeded. An exception
			// thrown by Process is printed and reported as false.
			return fileprocessor.Process(file);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isOlder(String filename, String checkfilename) {
		return isOlder(new File(filename), new File(checkfilename));
	}

	public static boolean isOlder(File file, String checkfilename) {
		return isOlder(file, new File(checkfilename));
	}

	public static boolean isOlder(File file, File checkfile) {
		// True when the file is missing or was modified later than checkfile. A missing checkfile
		// reports a modification time of 0, so any existing file counts.
		return !file.exists() || file.lastModified() > checkfile.lastModified();
	}

	public static boolean FileCopy(String filename, String filename1,
			boolean flag) {
		return FileCopy(new File(filename), new File(filename1), flag);
	}

	public static boolean FileCopy(File file, String filename, boolean flag) {
		return FileCopy(file, new File(filename), flag);
	}

	/**
	 * When createParentDirs is set, missing parent directories of the target are created first.
	 * An existing target is overwritten. Any I/O failure is printed and returns false, and the
	 * finally block closes both streams on every path.
	 */
	public static boolean FileCopy(File source, File target, boolean createParentDirs) {
		BufferedInputStream bufferedinputstream = null;
		FileOutputStream fileoutputstream = null;
		try {
			bufferedinputstream = new BufferedInputStream(new FileInputStream(
					source));
			if (createParentDirs && target.getParent() != null) {
				File targetDir = new File(target.getParent());
				if (!targetDir.exists() && !targetDir.mkdirs())
					throw new IOException((new StringBuffer())
							.append("Cannot create path '")
							.append(target.getParent())
							.append("'.")
							.toString());
			}
			fileoutputstream = new FileOutputStream(target);
			// Copies in chunks of up to 4048 bytes, and each write uses only the count the last
			// read returned.
			byte buffer[] = new byte[4048];
			int i;
			while ((i = bufferedinputstream.read(buffer)) != -1)
				fileoutputstream.write(buffer, 0, i);
		} catch (FileNotFoundException filenotfoundexception) {
			// Raised when the source cannot be opened or the target cannot be created. The streams
			// are closed here and again in finally, and any error from that repeated close is
			// swallowed.
			filenotfoundexception.printStackTrace();

			try {
				if (bufferedinputstream != null)
					bufferedinputstream.close();
			} catch (Exception exception) {
			}
			try {
				if (fileoutputstream != null)
					fileoutputstream.close();
			} catch (Exception exception1) {

			}
			return false;
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			System.out.println((new StringBuffer())
					.append("Cannot copy file '")
					.append(source.getAbsolutePath())
					.append("' to file '")
					.append(target.getAbsolutePath())
					.append("'.")
					.toString());

			try {
				if (bufferedinputstream != null)
					bufferedinputstream.close();
			} catch (Exception exception2) {
			}
			try {
				if (fileoutputstream != null)
					fileoutputstream.close();
			} catch (Exception exception3) {
			}
			return false;
		} finally {
			try {
				if (bufferedinputstream != null)
					bufferedinputstream.close();
			} catch (Exception exception4) {
			}
			try {
				if (fileoutputstream != null)
					fileoutputstream.close();
			} catch (Exception exception5) {
			}
		}
		return true;
	}

}
