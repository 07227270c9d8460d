/*
 * Drives QuartzService.main with command-line arguments. It checks what main prints, how it
 * rejects an empty config value, and the AppConfig and scheduler state it leaves behind.
 */
package tenx.executor.quartz;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;

import tenx.common.utils.config.AppConfig;

public class QuartzServiceTest {

	/**
	 * Swaps System.out for an in-memory buffer and restores it in finally, so a throwing main
	 * still leaves standard output intact for later tests.
	 */
	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			QuartzService.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static String xml(String body) throws Exception {
		// Each config is a temp file removed when the JVM exits; the body is wrapped in a <config>
		// root element and the file's path is returned.
		Path file = Files.createTempFile("config", ".xml");
		file.toFile().deleteOnExit();
		return Files.writeString(file, "<config>" + body + "</config>").toString();
	}

	@Test
	public void noArgumentsPrintsBannerAndUsage() throws Exception {
		String out = run();
		assertTrue(out.contains("quartz-scheduling-service"));
		assertTrue(out.contains("Usage:"));
	}

	@Test
	public void helpPrintsUsageAlone() throws Exception {
		String out = run("-h");
		assertTrue(out.contains("Usage:"));
		assertFalse(out.contains("quartz-scheduling-service"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyConfigFails() throws Exception {
		run("-config=");
	}

	@Test
	public void configStartsScheduler() throws Exception {
		String a = xml("<a>1</a><shared>a</shared><common><breadcrumbDb><logger>x</logger></breadcrumbDb></common>");
		String b = xml("<b>2</b><shared>b</shared>");
		// The two paths are joined with a comma, b after a, so the shared key must end up with b's
		// value.
		run("-config=" + a + "," + b);
		// The default scheduler is one shared instance, so this is expected to be the one main
		// started; shutting it down in finally keeps it from outliving the test.
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		try {
			assertEquals("1", AppConfig.getString("a"));
			assertEquals("2", AppConfig.getString("b"));
			assertEquals("b", AppConfig.getString("shared"));
			assertTrue(scheduler.isStarted());
			// Startup is expected to lock AppConfig, so any later set must throw.
			assertThrows(IllegalStateException.class, () -> AppConfig.set(new Properties()));
		} finally {
			scheduler.shutdown();
		}
	}
}
