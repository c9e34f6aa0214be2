/*
 * Wraps a small MSC service in a clustering SingletonService, installs it into the current
 * server's service container, and later removes it through its controller. create must run before
 * destroy or either getController call, because they look the service up by name in that same
 * container. The service's only value is the node name taken from the jboss.node.name system
 * property.
 */
package example;

import java.io.Serializable;

import org.jboss.as.clustering.singleton.SingletonService;
import org.jboss.as.server.CurrentServiceContainer;
import org.jboss.logging.Logger;
import org.jboss.msc.service.Service;
import org.jboss.msc.service.ServiceController;
import org.jboss.msc.service.ServiceName;
import org.jboss.msc.service.StartContext;
import org.jboss.msc.service.StartException;
import org.jboss.msc.service.StopContext;

public class HASingletonService<T extends Serializable> implements Service<T> {
    private static final Logger log = Logger.getLogger(HASingletonService.class);
    private ServiceName serviceName;

    public HASingletonService(ServiceName serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public void start(StartContext context) throws StartException {
        log.info("start");
    }

    @Override
    public void stop(StopContext context) {
        log.info("stop");
    }


    @Override
    public T getValue() throws IllegalStateException, IllegalArgumentException {
        log.info("getValue");
        // This is an unchecked cast of a String, so T is only usable as a String type; if the
        // property is not set, null is returned.
        return (T) System.getProperty("jboss.node.name");
    }

    public void create() {
        log.info("install");
        // The wrapper is built around this instance; destroy and getController later look it up
        // under the same serviceName.
        SingletonService<?> singletonService = new SingletonService(this, serviceName);
        singletonService.build(CurrentServiceContainer.getServiceContainer())
                        .setInitialMode(ServiceController.Mode.ACTIVE)
                        .install();
    }

    public void destroy() {
        // Switching to REMOVE makes the container stop the service and then take it out of the
        // registry.
        getController().setMode(ServiceController.Mode.REMOVE);
    }

    public ServiceController<?> getController() {
        return CurrentServiceContainer.getServiceContainer().getService(serviceName);
    }

    public ServiceController<?> getController(ServiceName serviceName) {
        return CurrentServiceContainer.getServiceContainer().getService(serviceName);
    }
}
