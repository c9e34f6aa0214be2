/*
 * A startup singleton bean installs the HA singleton service when it is created, removes it when
 * it is destroyed, and exposes the node name string the service yields.
 */
package example;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.jboss.logging.Logger;
import org.jboss.msc.service.ServiceName;

@Singleton
@Startup
public class HASingletonServiceController {
    private static final Logger log = Logger.getLogger(HASingletonServiceController.class);
    public ServiceName serviceName = ServiceName.JBOSS.append("test", "hasingleton2");
    /**
     * Field initializers run in declaration order, so serviceName is already set when it is passed
     * in here.
     */
    private HASingletonService service = new HASingletonService(serviceName);

    @PostConstruct
    protected void startup() {
        log.info("start");
        service.create();
    }

    @PreDestroy
    protected void stop() {
        log.info("stop");
        service.destroy();
    }

    public String getValue() {
        // The controller's value is the node-name String from HASingletonService.getValue, so this
        // cast holds.
        return (String) service.getController().getValue();
    }

    public String getValue(ServiceName serviceName) {
        return (String) service.getController(serviceName).getValue();
    }
}
