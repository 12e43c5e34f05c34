/*
 * Checks that AppClassLoader keeps serving the class it already loaded until getNewClassLoader
 * swaps in a new inner loader. A class is compiled into a temp dir, loaded, recompiled with
 * different output, and loaded again before and after the swap.
 */
package com.welvitor.common.application;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Test;

public class AppClassLoaderTest {
	private static void compile(File dir, String text) throws Exception {
		File src = new File(dir, "Reloaded.java");
		// The generated class returns the given text from toString, so the result shows which
		// compiled version was loaded.
		Files.writeString(src.toPath(), "public class Reloaded { public String toString() { return \"" + text + "\"; } }");
		// The system compiler returns 0 on success. The -d option puts the class file in dir, the
		// directory the loader reads from.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), src.getPath()));
	}

	private static String load(AppClassLoader loader) throws Exception {
		return loader.loadMyClass(AppClassLoaderTest.class.getClassLoader(), "Reloaded").getDeclaredConstructor().newInstance().toString();
	}

	@Test
	public void aNewInnerLoaderPicksUpTheChangedClass() throws Exception {
		File dir = Files.createTempDirectory("reload").toFile();
		compile(dir, "one");
		AppClassLoader loader = new AppClassLoader(dir.getPath());
		loader.setOrderBy("desc");
		assertEquals("one", load(loader));
		compile(dir, "two");
		// This still reads "one": the existing inner loader keeps the class it loaded first, even
		// though the file has changed.
		assertEquals("one", load(loader));
		loader.getNewClassLoader(AppClassLoaderTest.class.getClassLoader());
		// After getNewClassLoader, the same loader object returns the recompiled class.
		assertEquals("two", load(loader));
	}
}
