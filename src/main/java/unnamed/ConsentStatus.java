package unnamed;

// In UMP's order, so values()[status] maps its codes.
public enum ConsentStatus {
    UNKNOWN, REQUIRED, NOT_REQUIRED, OBTAINED
}
