/*
 * Builds immutable Result objects from a chained set of setters. Defaults mean a result is
 * unsuccessful with code -1 and no message unless set otherwise. build copies the current fields
 * into a ResultImpl, so the same builder can be changed and built again.
 */
package value.bundle;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Builder for Result
 */
public class ResultBuilder {
    public boolean success;
    public int code;
    public String message;
    public ValueSet values;

    /**
     * Defaults: not successful, code -1, no message, no values.
     */
    public ResultBuilder() {
        this.success = false;
        this.code = -1;
        this.message = null;
        this.values = null;
    }

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder setValues(ValueSet values) {
        this.values = values;
        return this;
    }

    /**
     * A null value set is replaced with a fresh empty one, so values() on a result from build() is
     * never null.
     */
    public Result build() {
        return new ResultImpl(this.success, this.code, this.message,
                this.values == null ? ValueSetBuilder.empty().build() : this.values);
    }

    /**
     * Plain holder whose fields are final; each accessor returns the field given to the
     * constructor.
     */
    public static final class ResultImpl implements Result {
        public final boolean success;
        public final int code;
        public final String message;
        public final ValueSet values;

        public ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        @Override
        public boolean isSuccess() {
            return this.success;
        }

        @Override
        public int code() {
            return this.code;
        }

        @Override
        public String message() {
            return this.message;
        }

        @Override
        public ValueSet values() {
            return this.values;
        }
    }
}
