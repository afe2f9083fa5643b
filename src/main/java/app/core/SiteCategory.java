/*
 * A mutable holder of site rows, exposed as a public list that starts empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class SiteCategory {

    public List<SiteEntry> rows = new ArrayList<>();
}
