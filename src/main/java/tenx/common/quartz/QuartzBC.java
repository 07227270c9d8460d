/*
 * Logs start and stop events of a scheduling service through a Tracer, tagging each message with
 * the service name given at construction and the id passed to each call.
 */
package tenx.common.quartz;

import tenx.common.utils.logs.Tracer;

public class QuartzBC {

	private final String _serviceName;
	private final Tracer _tracer;

	public QuartzBC(String appName, String serviceName) {
		_serviceName = serviceName;
		_tracer = new Tracer(appName, "QuartzBC");
	}

	public void quartzServiceStarted(String serviceId) {
		_tracer.info("quartzServiceStarted", "Service " + _serviceName + " started with id " + serviceId);
	}

	public void quartzServiceStopped(String serviceId) {
		_tracer.info("quartzServiceStopped", "Service " + _serviceName + " stopped with id " + serviceId);
	}
}
