/*
 * Loads classes from a directory of .class files through an inner loader that can be replaced, so
 * the same class name can be defined again by a fresh loader. loadMyClass creates the inner loader
 * on first use, copies the current order into it and delegates to it. getNewClassLoader swaps in a
 * new loader. The inner loader first returns classes it has already defined. It then either asks
 * the parent before reading the file ("asc") or reads the file before asking the parent ("desc").
 */
package com.welvitor.common.application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

/**
 * 
 * <p>Title: AppClassLoader   </p>
 */
public class AppClassLoader extends ClassLoader {

	/**
	 * Demo: calls print ten times with file-first loading and replaces the loader after the sixth
	 * call (i == 5), so calls seven to ten use classes from a new loader.
	 */
	public static void main(String args[]) {

		AppClassLoader  myloader = new AppClassLoader("D:\\MyProject\\GX_CRM\\Common\\bin\\");
		myloader.setOrderBy("desc");
		ClassLoader globeLoader = Thread.currentThread().getContextClassLoader();
		try  {
			
			for(int i=0;i<10;i++){
				Class myClass = myloader.loadMyClass(globeLoader, "com.welvitor.common.Application.AppTest2");
				Method myMethod = myClass.getMethod("print", new Class[] { String.class });
				myMethod.invoke(myClass.newInstance(), "我的事"+i);
				
				if(i == 5) {
					myloader.getNewClassLoader(globeLoader);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private MyClassLoader classLoader = null;

	private String _fileName = null;
	/**
	 * The order is pushed into the inner loader on each loadMyClass call, so a change takes effect
	 * on the next load.
	 */
	private String _orderBy = "asc";

	public AppClassLoader(String fileName) {
		this._fileName = fileName;
	}

	public void setFileName(String pFileName) {
		_fileName = pFileName;
	}

	public void getNewClassLoader(ClassLoader globeLoader) {
		getClassLoader(globeLoader, true);
	}

	public Class loadMyClass(ClassLoader globeLoader, String className)
			throws ClassNotFoundException {
		// Creates the inner loader only if none exists, so a directory set by setFileName is used
		// only once a loader is next created.
		getClassLoader(globeLoader, false);
		classLoader.setOrderBy(_orderBy);
		return classLoader.loadClass(className);
	}

	public void setOrderBy(String orderBy) {
		_orderBy = orderBy;
	}

	private void getClassLoader(ClassLoader parentClassLoader, boolean isForce) {

		if (classLoader == null || isForce) {
			classLoader = null;
			classLoader = new MyClassLoader(parentClassLoader, _fileName);
		}
	}

	private class MyClassLoader extends ClassLoader {
		private String fileName;

		private ClassLoader parent;

		private String orderby = "asc";

		public MyClassLoader(ClassLoader inClassLoader, String fileName) {
			parent = inClassLoader;
			this.fileName = fileName;
		}

		/**
		 * 
		 * @param orderBy
		 *            降序
		 */
		public void setOrderBy(String orderBy) {
			// Any other value, including null, leaves the current order unchanged.
			if (orderBy != null && orderBy.equals("desc")) {
				this.orderby = "desc";
			} else if (orderBy != null && orderBy.equals("asc")) {
				this.orderby = "asc";
			}
		}

		/**
		 * 自定义加载类
		 * 
		 * @param name
		 *            类名
		 * @return 返回已加载的类
		 */
		public Class loadClass(String name) throws ClassNotFoundException {
			Class clazz = null;
			// 首先查看JVM是否已经加载了这个类
			clazz = this.findLoadedClass(name);
			if (clazz != null) {
				// 这个类已经加载过了
				return clazz;
			} else {
				// Parent-first: any failure from the parent falls back to reading the class file,
				// and ClassNotFoundException is thrown only if that also yields nothing.
				if (orderby.equals("asc")) {
					try {
						clazz = parent.loadClass(name);
						if (clazz == null) {
							throw new ClassNotFoundException();
						}
					} catch (Throwable e) {
						try {
							clazz = findClass(name);
						} catch (Throwable e1) {
							e1.printStackTrace();
						}
						if (clazz == null) {
							// 不能加载此类
							throw new ClassNotFoundException(name);
						} else { // 加载成功，解析类
							resolveClass(clazz);
							if (clazz == null) {
								throw new ClassNotFoundException(name);
							}
						}
					}
				} else {
					// File-first: findClass returns null for a missing file, and this is turned
					// into an exception so that the parent is tried next.
					try {
						clazz = findClass(name);
						if (clazz == null) {
							throw new ClassNotFoundException();
						}
					} catch (Throwable e) {
						try {
							clazz = parent.loadClass(name);
						} catch (Throwable e1) {
							e1.printStackTrace();
						}
						if (clazz == null) {
							// 不能加载此类
							throw new ClassNotFoundException(name);
						} else { // 加载成功，解析类
							resolveClass(clazz);
							if (clazz == null) {
								throw new ClassNotFoundException(name);
							}
						}
					}
				}
			}
			return clazz;
		}

		protected Class<?> findClass(String className)
				throws ClassNotFoundException {
			// A name this loader has already defined is returned without reading or defining the
			// file again.
			Class clazz = this.findLoadedClass(className);
			if (clazz == null) {
				try { // 读取二进制字节码文件到byte[]中
					String classFileName = getClassFileName(className);
					File _file = new File(classFileName);
					if (_file.exists()) {
						FileInputStream fis = new FileInputStream(classFileName);
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						try {
						FileChannel fileC = fis.getChannel();
						WritableByteChannel outC = Channels.newChannel(baos);
						ByteBuffer buffer = ByteBuffer
								.allocateDirect(1024);
						while (true) {
							// Copies the file in 1 KB chunks: flip exposes the bytes just read to
							// the writer, and clear readies the buffer for the next read. The loop
							// stops on end of file or on a zero-byte read.
							int i = fileC.read(buffer);
							if (i == 0 || i == -1) {
								break;
							}
							buffer.flip();
							outC.write(buffer);
							buffer.clear();
						}
						} finally {
							fis.close();
						}
						byte[] bytes = baos.toByteArray();
	
						// define定义二进制字节码，使它成为Class对象实例
						clazz = defineClass(className, bytes, 0, bytes.length);
					} else {
						// A missing file gives null rather than an exception, and loadClass treats
						// null as not found.
						return null;
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} // 返回加载的类或null
			return clazz;
		}

		// 把包名及类名转换为完整文件名，加上.class扩展名
		private String getClassFileName(String name) {
			// Example: directory "classes" and name "a.b.C" on a system using '/' give
			// "classes/a/b/C.class", with a separator always added after the directory.
			StringBuffer sb = new StringBuffer(fileName);
			name = name.replace('.', File.separatorChar) + ".class";
			sb.append(File.separator + name);
			return sb.toString();
		}

	}

}
