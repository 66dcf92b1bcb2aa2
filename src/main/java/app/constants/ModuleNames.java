/*
 * Holds a single module name string for order management.
 */
package app.constants;

public abstract class ModuleNames {

    public static String orderManagement = "Auftragsverwaltung";
}
