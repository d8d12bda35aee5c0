package mc.monacotelecom.inventory.common;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/** A caller's Spring Boot application: it scans the library's components over in-memory H2. */
@SpringBootApplication
public class ExampleApplication {}
