package app.wallet;

/**
 * One income to the collect-money code: the amount is its title, the scheme (the banner theme id)
 * its subtitle, the time in seconds.
 */
public class IncomeRecord {
    private final String id;
    private final String date;
    private final long time;
    private final String title;
    private final String subtitle;

    public IncomeRecord(String id, String date, long time, String title, String subtitle) {
        this.id = id;
        this.date = date;
        this.time = time;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
