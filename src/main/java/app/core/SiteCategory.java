package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid's rows.
 */
public class SiteCategory {

    public List<SiteEntry> rows = new ArrayList<>();
}
