/*
 * Shares one static logger registry across all Tracer instances, and each instance adds only its
 * class name as a prefix. Every info or error call fans out to all registered loggers, so nothing
 * is written until putLogger or putBreadCrumbLogger has added one.
 */
package tenx.common.utils.logs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.xml.DOMConfigurator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes each message to every registered logger.
 */
public class Tracer {

	/**
	 * Keyed by logger name or breadcrumb key; putting an existing key replaces that logger.
	 */
	private static final Map<String, Logger> _loggers = new ConcurrentHashMap<>();
	private final String _className;

	public Tracer(String className, String methodName) {
		_className = className;
	}

	public static void setContext(String pathToLog4jXml) {
		DOMConfigurator.configure(pathToLog4jXml);
	}

	public static void putLogger(Logger logger) {
		_loggers.put(logger.getName(), logger);
	}

	public static void putBreadCrumbLogger(String loggerName, String key) {
		_loggers.put(key, LoggerFactory.getLogger(loggerName));
	}

	public void info(String methodName, String message) {
		for (Logger logger : _loggers.values()) {
			logger.info("{}.{}: {}", _className, methodName, message);
		}
	}

	public void error(String methodName, Exception e) {
		for (Logger logger : _loggers.values()) {
			logger.error(_className + "." + methodName + ": " + e, e);
		}
	}
}
