package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/** The program's main class: runs the application until it is stopped. */
public class GeneratedMain {

    public static void main(String... args) {
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Quarkus.run(args);
    }
}
