/*
 * Sets up HTTP authentication and permission checking and stores three handlers on the startup
 * context. A single HttpSecurityRecorder, built from an empty RuntimeValue and the shared
 * build-time HTTP config, produces all three. Those are the authentication handler (proxykey26),
 * the permission check handler (proxykey30) and the result of initPermissions (proxykey32). The
 * ArcProcessor step in this document reads proxykey32, so this step must have run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        // The same config instance is given to the recorder constructor here and passed again to
        // initPermissions below.
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig bean1 = Config.HttpBuildTimeConfig;
        // The RuntimeValue is created without a value and is only handed to the recorder.
        RuntimeValue bean2 = new RuntimeValue();
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder bean3 = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(bean2, bean1);
        context.putValue("proxykey26", bean3
            .authenticationMechanismHandler(true));
        context.putValue("proxykey30", bean3
            .permissionCheckHandler());
        // Maps policy names to suppliers of policy objects. Each of the three names
        // "authenticated", "deny" and "permit" gets its own SupplierImpl holding a fresh policy
        // instance. A duplicate name would replace the earlier supplier.
        Map map6 = new HashMap();
        io.quarkus.vertx.http.runtime.security.SupplierImpl bean7 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        bean7.setValue(new io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy());
        map6.put("authenticated", bean7);
        io.quarkus.vertx.http.runtime.security.SupplierImpl bean9 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        bean9.setValue(new io.quarkus.vertx.http.runtime.security.DenySecurityPolicy());
        map6.put("deny", bean9);
        io.quarkus.vertx.http.runtime.security.SupplierImpl bean11 = new io.quarkus.vertx.http.runtime.security.SupplierImpl();
        bean11.setValue(new io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy());
        map6.put("permit", bean11);
        // initPermissions receives the config together with the named policies, and its result is
        // what the bean container step later reads as proxykey32.
        context.putValue("proxykey32", bean3
            .initPermissions(bean1, map6));
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
