/*
 * Plain data object for a preset row. The no-argument constructor leaves every field zero or null,
 * and the full one sets each field from its argument.
 */
package app.model;

/**
 * One equalizer preset, a row of the preserEq table: id, icon resource, name and the ten band
 * positions (0..100, 50 is flat) from 32 Hz up to 16 kHz.
 */
public class EqPreset {

    public int id;

    public int iamgeData;

    public String namePreset;

    public int eq0;
    public int eq1;
    public int eq2;
    public int eq3;
    public int eq4;
    public int eq5;
    public int eq6;
    public int eq7;
    public int eq8;
    public int eq9;

    public EqPreset() {
    }

    /**
     * Arguments are positional, so swapping two eq values silently moves a level to another band.
     */
    public EqPreset(int id, int iamgeData, String namePreset, int eq0, int eq1, int eq2, int eq3,
                    int eq4, int eq5, int eq6, int eq7, int eq8, int eq9) {
        this.id = id;
        this.iamgeData = iamgeData;
        this.namePreset = namePreset;
        this.eq0 = eq0;
        this.eq1 = eq1;
        this.eq2 = eq2;
        this.eq3 = eq3;
        this.eq4 = eq4;
        this.eq5 = eq5;
        this.eq6 = eq6;
        this.eq7 = eq7;
        this.eq8 = eq8;
        this.eq9 = eq9;
    }
}
