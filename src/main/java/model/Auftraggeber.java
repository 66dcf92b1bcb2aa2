package model;

import java.io.Serializable;

/**
 * A client of the firm, as picked in Activity_AuftraggeberWahl. portaEnabled marks clients whose
 * orders carry the PORTA II fields.
 */
public class Auftraggeber implements Serializable {

    private final String id;
    private final String name;
    private final boolean portaEnabled;

    public Auftraggeber(String id, String name, boolean portaEnabled) {
        this.id = id;
        this.name = name;
        this.portaEnabled = portaEnabled;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean isPortaEnabled() { return portaEnabled; }
}
