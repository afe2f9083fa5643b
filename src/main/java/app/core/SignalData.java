/*
 * An immutable holder of one nullable Long, made through a Builder. The value stays null unless
 * setValue is called, and each build makes a new instance.
 */
package app.core;

public final class SignalData {

    public final Long value;

    private SignalData(Long value) {
        this.value = value;
    }

    public static final class Builder {

        private Long value;

        public Builder setValue(Long value) {
            this.value = value;
            return this;
        }

        public SignalData build() {
            return new SignalData(value);
        }
    }
}
