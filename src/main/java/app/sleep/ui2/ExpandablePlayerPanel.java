package app.sleep.ui2;

/**
 * Captures every argument of ProgressCard so the same call can be replayed later with a composer.
 */
public final class ExpandablePlayerPanel implements K3.e_2 {
    public final float $angle;
    public final K3.a_2 $content;
    public final boolean $enabled;
    public final boolean $expanded;
    public final K3.a_2 $leadingIcon;
    public final long $progress;

    public final K3.a_2 $trailingIcon;

    public final String $title;

    public final int $$changed;

    public ExpandablePlayerPanel(String title, boolean expanded, boolean enabled, float angle, long progress, K3.a_2 leadingIcon, K3.a_2 trailingIcon, K3.a_2 content, int changedFlags) {
        this.$title = title;
        this.$expanded = expanded;
        this.$enabled = enabled;
        this.$angle = angle;
        this.$progress = progress;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$content = content;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        L.p_2 composer = (L.p_2) obj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on in the stored flags before they go through Y.
        int changed = L.d_2.Y(this.$$changed | 1);
        app.ui.util.SharedUtils.ProgressCard(this.$title, this.$expanded, this.$enabled, this.$angle, this.$progress, this.$leadingIcon, this.$trailingIcon, this.$content, composer, changed);
        return w3.z_2.a;
    }
}
