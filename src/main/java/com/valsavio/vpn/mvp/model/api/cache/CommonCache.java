package com.valsavio.vpn.mvp.model.api.cache;

import com.valsavio.vpn.mvp.model.entity.BaseResponse;
import com.valsavio.vpn.mvp.model.entity.Notify;
import com.valsavio.vpn.mvp.model.entity.ServerNodeListEntity;
import com.valsavio.vpn.mvp.model.entity.Vip;
import com.valsavio.vpn.mvp.model.entity.VipResponse;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
* @Description:  注意 缓存里不能存在父类的实例
        * 入参一为 Observable<> 类型, 内部决定这个 Observable<> 是否要执行
        * 若是2次执行相同的请求(参数也要相同,)，则 rxcache内部 直接从缓存取数据，不会执行http请求
        * <p>
        * 出参为 Observable<Reply<>> 类型, 返回的 Reply<> 数据结构中包含数据来源信息
        * <p>
        * 入参二为 DynamicKey 类型, 指定一个 key 来 保存 或 找到 对应的 缓存数据
        * 入参二必理解并手动指定:
        * <p>
        * 1.只有你手动指定了这个 key 才能找到对应缓存数据, 所以不同的缓存接口 key 不能相同, 为产生 miss
        * <p>
        * 入参三为 EvictProvider 类型, 是否主动驱逐缓存 (不使用缓存里的数据)
        * <p>
        * 返回数据 Reply 是被 RxCache 处理俩次的 Source, 这就是为什么要 Extract(提取) Source 才能取到实际 Reply 数据
 */
public interface CommonCache {

    /**
     * Vip package entries expire after 2 days; pass an EvictProvider built with true to fetch
     * again before that.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.DAYS)
    Observable<Reply<List<Vip>>> getVipPackages(Observable<List<Vip>> list, DynamicKey pages, EvictProvider evictDynamicKey);

    @LifeCache(duration = 2, timeUnit = TimeUnit.DAYS)
    Observable<Reply<Vip>> getVipPackageList(Observable<Vip> list, DynamicKey pages, EvictProvider evictDynamicKey);

    /**
     * Each method needs its own DynamicKey value, or entries from different requests can collide
     * and be read as the wrong type.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.DAYS)
    Observable<Reply<VipResponse>> getVipPackageList3(Observable<VipResponse> list, DynamicKey pages, EvictProvider evictDynamicKey);

    /**
     * Node groups and notices stay cached for 5 days, longer than the vip package data.
     */
    @LifeCache(duration = 5, timeUnit = TimeUnit.DAYS)
    Observable<Reply<ServerNodeListEntity>> getServerNodeGroups(Observable<ServerNodeListEntity> list, DynamicKey pages, EvictProvider evictDynamicKey);

    @LifeCache(duration = 5, timeUnit = TimeUnit.DAYS)
    Observable<Reply<BaseResponse<Notify>>> getNotify(Observable<BaseResponse<Notify>> list, DynamicKey pages, EvictProvider evictDynamicKey);

}
