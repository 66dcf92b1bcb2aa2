package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One app version in the changelog with its list of changes.
 */
public class ChangelogEntry implements Serializable {

    private String version;
    private final List<String> items = new ArrayList<>();

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }

    public List<String> getItems() { return items; }
    public void addItem(String item) { items.add(item); }
}
