package model;

import java.io.Serializable;

/**
 * An order type (reason, "Grund") of a client, as picked in Activity_AuftragArtWahl.
 */
public class Auftragart implements Serializable {

    private final String id;
    private final String name;

    public Auftragart(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }

    public String getName() { return name; }
}
