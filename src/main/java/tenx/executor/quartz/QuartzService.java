/*
 * Starts the scheduling service from the command line: main takes the comma-separated config paths
 * and passes them to start, or prints help. start loads and locks the application configuration,
 * sets up logging from it, then creates and starts the scheduler and reports the start through
 * QuartzBC. On any failure it shuts the scheduler down, reports the stop and rethrows.
 */
package tenx.executor.quartz;

import java.util.Properties;

import org.apache.commons.configuration.ConfigurationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tenx.common.quartz.QuartzBC;
import tenx.common.quartz.QuartzScheduler;
import tenx.common.utils.CommandLineParser;
import tenx.common.utils.Snippets;
import tenx.common.utils.config.AppConfig;
import tenx.common.utils.config.ConfigManager;
import tenx.common.utils.crypto.CryptoUtilities;
import tenx.common.utils.logs.Tracer;

public class QuartzService {

	/**
	 * Used both as the configuration name and as both QuartzBC constructor arguments.
	 */
	final static String _appName = "quartz-scheduling-service";
	
	// Starts the quartz scheduling service
	public static void main(String[] args) throws ConfigurationException, IllegalArgumentException, Exception {
		// 1. Parse command line args
		// 1. Get the config files if they have been passed

		CommandLineParser clp = new CommandLineParser(args);
		// A config key wins over h or help; with neither key the full help is printed.
		if (clp.containsKey("config")) {
			final String val = clp.getValue("config");
			Snippets.ThrowIfNullOrEmptyString(val, "No values were passed for the key 'config' ");

			// For example, a value of "a.xml,b.xml" gives two config paths, passed in that order.
			final String[] configFiles = val.split(",");
			start(configFiles);

		} else if (clp.containsKey("h") || clp.containsKey("help")) {
			printUsageHelp();

		} else {
			printFullHelp();
		}
	}

	private static void start(String[] configs) throws ConfigurationException, IllegalArgumentException, Exception {
		// Initialize the config settings
		AppConfig.setConfigPath("/tenx/config");
		// The crypto properties are loaded before the config files are read.
		ConfigManager cfgMgr = new ConfigManager(_appName, CryptoUtilities.getCryptoProperties(), configs);
		Properties properties = cfgMgr.getProperties();

		// Set the default configuration
		AppConfig.set(properties);
		
		// lock the configuration
		AppConfig.lock();

		// 2. Log configurations
		// 2.1 Set default loggers
		setLogConfiguration();
		// Created only after setLogConfiguration has set the tracer context and loggers.
		Tracer t = new Tracer("QuartzService", "main");
		QuartzBC bc = new QuartzBC(_appName, _appName);
		// Stays null if createScheduler throws, so the stop report in the catch block then gets
		// null.
		String serviceId = null;

		try {
			t.info("main", "Starting quartz scheduler...");
			serviceId = QuartzScheduler.createScheduler();
			// The start is reported once the scheduler is created, before StartScheduler runs.
			bc.quartzServiceStarted(serviceId);

			QuartzScheduler.StartScheduler();

		} catch (Exception e) {
			t.error("main", e);			
			// The scheduler is shut down before the stop is reported, and the exception is
			// rethrown so main fails too.
			QuartzScheduler.shutDownScheduler();
			bc.quartzServiceStopped(serviceId);
			
			// rethrow exception
			throw e;
		}
	}

	/**
	 * Points the tracer at the log configuration file and registers the
	 * default, watcher and alerts loggers, plus the breadcrumb logger when
	 * one is configured.
	 * 
	 * @throws Exception
	 */
	private static void setLogConfiguration() throws Exception {

		// Must run after AppConfig.set, since the breadcrumb check below reads the configuration.
		String pathToLog4jXml = "/tenx/config/quartzjobs.xml";
		Tracer.setContext(pathToLog4jXml);

		Logger tenxDefaultLog = LoggerFactory.getLogger("tenx.logging.Default");
		Logger tenxWatcherLog = LoggerFactory.getLogger("tenx.logging.Watcher");
		Logger tenxAlertsLog = LoggerFactory.getLogger("tenx.logging.Alerts");
		
		Tracer.putLogger(tenxDefaultLog);
		Tracer.putLogger(tenxWatcherLog);		
		Tracer.putLogger(tenxAlertsLog);
		
		// The breadcrumb logger is added only when its config key is present.
		if (AppConfig.contains("common.breadcrumbDb.logger")) {
			Tracer.putBreadCrumbLogger(AppConfig.getString("common.breadcrumbDb.logger"), "BREADCRUMB");
		}
	}

	/**
	 * Prints a banner, then the same usage text shown for -h or -help.
	 */
	private static void printFullHelp() {
		System.out.println("+-------------------------------------------------------------+");
		System.out.println("|                        quartz-scheduling-service            |");
		System.out.println("+-------------------------------------------------------------+");
		System.out.println("** This executor is used for launching the ring Master **");
		System.out.println("");
		printUsageHelp();
	}

	private static void printUsageHelp() {
		System.out.println(" __________________________________________________________________________");
		System.out.println("| Usage:                                                                   |");
		System.out.println("|  -h or -help                                                             |");
		System.out.println("| Prints this message....                                                  |");
		System.out.println("|  -config=<config_file-1>,<config_file-2>,<crypto- config_file> ,......   |");
		System.out.println("|__________________________________________________________________________|");
	}

}
