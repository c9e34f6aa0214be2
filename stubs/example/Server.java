// Stand-in for the JBoss AS 7 server: deploys HASingletonServiceController as the EJB container does,
// prints getValue() and getValue(name) for each argument, then undeploys it and shuts down.
package example;

import org.jboss.as.server.CurrentServiceContainer;
import org.jboss.msc.service.ServiceContainer;
import org.jboss.msc.service.ServiceName;

public class Server {
    public static void main(String[] args) throws InterruptedException {
        ServiceContainer container = CurrentServiceContainer.getServiceContainer();
        HASingletonServiceController controller = new HASingletonServiceController();
        controller.startup();
        container.awaitStability();
        System.out.println(controller.getValue());
        for (String arg : args) {
            System.out.println(controller.getValue(ServiceName.parse(arg)));
        }
        controller.stop();
        container.shutdown();
    }
}
