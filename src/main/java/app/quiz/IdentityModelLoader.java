/*
 * Glide model loader whose data is the model itself: buildLoadData keys the load with an ObjectKey
 * over the model and a fetcher that hands the same object straight back. The Factory returns the
 * single shared loader instance, which serves every model type because it keeps no state.
 */
package app.quiz;

import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Model类型和Data类型相同的Model加载器，通过{@link Factory} 工厂类实例化，用于适配传入的用户自定义类型.
 */
public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {

    public static final IdentityModelLoader<?> instance = new IdentityModelLoader<>();

    /**
     * Factory for producing {@link IdentityModelLoader}s.
     */
    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> instance = new Factory<>();

        @Deprecated
        public Factory() {
        }

        @Override
        public ModelLoader<Model, Model> build(LoaderRegistry registry) {
            @SuppressWarnings("unchecked")
            IdentityModelLoader<Model> identity = (IdentityModelLoader<Model>) IdentityModelLoader.instance;
            return identity;
        }
    }

    @Deprecated
    public IdentityModelLoader() {
    }

    /**
     * 构建加载数据对象.
     * 封装了缓存的键（方式）和用于获取最终数据的取数器对象
     *
     * @param model   传入的Model(即Data)对象，可理解为自定义的图片地址对象
     * @param width   图片宽
     * @param height  图片高
     * @param options 请求配置项
     * @return 构建的Data转换到目标数据的加载数据对象.
     */
    @Override
    public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        // Cache hits depend on the model's own equals and hashCode, since ObjectKey wraps the
        // model; width, height and options do not change the key.
        return new LoadData<>(new ObjectKey(model), new ModelFetcher<>(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }

    /**
     * 直接把传入的模型作为数据返回的取数器.
     */
    public static class ModelFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Model> callback) {
            // Delivers the data at once on the calling thread, so cleanup and cancel have nothing
            // to release or stop.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, which may be a subclass of Model; a null model
            // would throw here.
            @SuppressWarnings("unchecked")
            Class<Model> result = (Class<Model>) model.getClass();
            return result;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
