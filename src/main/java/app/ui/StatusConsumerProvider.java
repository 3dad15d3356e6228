/*
 * Single-method supplier of a DataSource from getStatusConsumer.
 */
package app.ui;

import com.easy.app.DataSource;

public interface StatusConsumerProvider {
    DataSource getStatusConsumer();
}
