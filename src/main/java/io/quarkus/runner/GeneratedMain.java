package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;
import sun.misc.Signal;

public class GeneratedMain {
    public static void main(String[] args) {
        // SIGTERM asks the program to stop, so that it stops as a normal exit, with status 0
        Signal.handle(new Signal("TERM"), signal -> Quarkus.asyncExit());
        // Blocks until the program exits, so the handler is set first.
        Quarkus.run(args);
    }
}
