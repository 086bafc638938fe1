/*
 * A mutable pair of public strings; command holds the value text shown beside name.
 */
package item;

/**
 * One row of a device-info list: a name and its value.
 */
public class CommandItem {
    public String name;
    public String command;

    public CommandItem(String name, String command) {
        this.name = name;
        this.command = command;
    }
}
