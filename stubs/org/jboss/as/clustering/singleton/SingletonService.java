// Stand-in for JBoss AS 7's clustering SingletonService: a cluster of this node alone, which is always
// elected, so the wrapped service is installed under serviceName and runs here.
package org.jboss.as.clustering.singleton;

import org.jboss.msc.service.Service;
import org.jboss.msc.service.ServiceBuilder;
import org.jboss.msc.service.ServiceName;
import org.jboss.msc.service.ServiceTarget;

public class SingletonService<T> {
    private final Service<T> service;
    private final ServiceName serviceName;

    public SingletonService(Service<T> service, ServiceName serviceName) {
        this.service = service;
        this.serviceName = serviceName;
    }

    public ServiceBuilder<T> build(ServiceTarget target) {
        return target.addService(serviceName, service);
    }
}
