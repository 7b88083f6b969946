package unnamed;

// One provider of a pool: the first non-null source names its best ad, else the slot's ready ad is used.
public final class ProviderEntry {
    public AdSlot slot;
    public CandidateSource primarySource;
    public CandidateSource secondarySource;
    public CandidateSource tertiarySource;
}
