/*
 * Maps each server environment to its API host, and every constant overrides baseUrl.
 */
package jp.ne.d2c.internal.common.conf

enum class Environment {
    Production {
        override val baseUrl: String
            get() = "https://api.adserver.example"
    },
    Staging {
        override val baseUrl: String
            get() = "https://api-s.adserver.example"
    },
    Feature {
        override val baseUrl: String
            get() = "https://api-t.adserver.example"
    },
    Development {
        override val baseUrl: String
            get() = "https://api-d.adserver-dev.example"
    };

    /**
     * The hosts have no trailing slash, so callers append paths that start with a slash.
     */
    abstract val baseUrl: String
}
