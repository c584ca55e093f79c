/*
 * Answers the app's HTTP requests from the fixed tables in this class. start() brings the server
 * up once per JVM; because it also sets the proxy properties, it must run before the app fetches
 * anything. serve() passes each request's host, path and decoded query to route(). route() checks
 * audio, images, the 500 address and article pages before the per-host list, search, detail and
 * file builders. A builder that returns null becomes a 404, and any exception it throws becomes a
 * 500 with the exception text. Lists page through rows(), PER items a page, so the counts the
 * tests expect follow from PER and the tables.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A stand-in for the outside web sites the app reads, for tests and the start command: mc.5253.com, mc.tuboshu.com,
 * www.yxdown.com (GBK), s.yxdown.com, www.91danji.com, minecraft.gamedog.cn, www.yxbao.com, android.d.cn,
 * www.soku.com and the image, audio and file hosts. One HTTP server on the loopback address is made the JVM's HTTP
 * proxy, so every absolute URL the app fetches arrives here unchanged. Each page is built from the small data set
 * below the way its site builds it: lists of {@link #PER} items a page with a 下一页 link, keyword search, the filter
 * codes of the download lists, articles with a second page and Youku videos, PNG images, files of given sizes.
 * Unknown addresses and ids answer 404; http://mc.5253.com/tag/500.html answers 500.
 */
public class StandInSite {
    static final int PER = 2;
    static HttpServer server;

    /** Topics: list (site/column)|id|title|date|views|pages|video (o = object, e = embed)|summary. */
    static final String[] TOPICS = {
        "tbs/yxgl-wfjd|11|我的世界红石中继器用法详解|2015-11-05|900|2|e|中继器可以延长红石信号并制造延时。",
        "tbs/yxgl-wfjd|12|我的世界附魔台摆放技巧|2015-11-03|1500|1||书架的摆放决定附魔等级。",
        "tbs/yxgl-wfjd|13|我的世界钓鱼获得宝藏的方法|2015-10-28|600|1||下雨天钓鱼上钩更快。",
        "tbs/yxgl-swtj|21|我的世界生物图鉴：苦力怕|2015-09-01|800|1||苦力怕靠近玩家后会爆炸。",
        "tbs/yxgl-swtj|22|我的世界生物图鉴：末影人|2015-09-02|700|1||末影人会搬运方块，被注视时发怒。",
        "tbs/yxgl-swtj|23|我的世界生物图鉴：村民|2015-09-03|500|1||村民可以用绿宝石交易。",
        "tbs/yxgl-xsjc|31|我的世界新手教程：第一天怎么过|2015-08-01|3000|2||第一天要收集木头并搭建庇护所。",
        "tbs/yxgl-xsjc|32|我的世界新手教程：合成台的使用|2015-08-02|2500|1||四块木板合成一个合成台。",
        "tbs/yxgl-xsjc|33|我的世界新手教程：挖矿入门|2015-08-03|2000|1||铁矿需要石镐才能挖掘。",
        "5253/275508571657|301001|我的世界中式庭院建筑教程|2015-11-08|1200|2||用石砖和木板搭出中式庭院。",
        "5253/275508571657|301002|我的世界现代别墅建造图解|2015-11-02|900|1||白色混凝土与玻璃打造现代别墅。",
        "5253/275508571657|301003|我的世界水下基地建造方法|2015-10-25|700|1||用海绵吸水后建造水下基地。",
        "5253/298307049759|302001|我的世界红石自动门制作|2015-11-07|1100|1||粘性活塞加压力板做成自动门。",
        "5253/298307049759|302002|我的世界红石音乐盒教程|2015-11-01|800|1||音符盒按顺序排列演奏乐曲。",
        "5253/298307049759|302003|我的世界自动甘蔗收割机|2015-10-20|650|1||侦测器控制活塞收割甘蔗。",
        "5253/298307061475|303001|我的世界常用指令大全|2015-11-06|3000|1||gamemode、tp、give等常用指令。",
        "5253/298307061475|303002|我的世界give命令用法|2015-10-30|1400|1||give命令可以直接获得物品。",
        "5253/298307061475|303003|我的世界命令方块传送教程|2015-10-22|900|1||命令方块配合tp实现传送。",
        "5253/298307234122|304001|熊孩子坑基友：假钻石陷阱|2015-11-04|2200|1||把钻石矿放在岩浆上方。",
        "5253/298307234122|304002|熊孩子坑基友：岩浆地板|2015-10-29|1800|1||玻璃地板下藏着岩浆。",
        "5253/298307234122|304003|熊孩子坑基友：TNT床|2015-10-18|1600|1||床下埋着TNT。",
        "yxg/shengcun|1101|我的世界生存第一夜怎么过|2015-11-06|1000|1|o|第一夜要躲避僵尸和骷髅。",
        "yxg/shengcun|1102|我的世界生存模式找铁矿技巧|2015-11-01|800|1||铁矿常出现在山洞的石头里。",
        "yxg/shengcun|1103|我的世界生存种田指南|2015-10-27|600|1||用锄头开垦泥土并在水边种植小麦。",
        "yxw/news|401|我的世界0.13.0正式版更新内容|2015-11-10|5000|1|e|新增兔子和史莱姆方块。",
        "yxw/news|402|我的世界故事模式第三章上线|2015-11-05|3000|2||故事模式第三章讲述末影人的秘密。",
        "yxw/news|403|我的世界中国版公布|2015-10-30|4000|1||网易代理我的世界中国版。",
        "yxw/gl|501|我的世界末影龙打法攻略|2015-11-09|6000|1|o|先摧毁末影水晶再攻击末影龙。",
        "yxw/gl|502|我的世界地狱门制作攻略|2015-11-04|3500|2||用十块黑曜石搭建地狱门。",
        "yxw/gl|503|我的世界下界要塞寻找攻略|2015-10-26|2500|1||下界要塞由地狱砖块构成。",
        "yxw/soft|12345|我的世界电脑版下载|2015-10-01|9000|0||我的世界电脑版下载地址。",
        "91/gonglue|601|我的世界红石电路入门攻略|2015-11-08|1000|2||红石粉、红石火把和中继器的基础用法。",
        "91/gonglue|602|我的世界刷怪塔建造攻略|2015-11-02|900|1||黑暗的高塔让怪物自动刷新。",
        "91/gonglue|603|我的世界附魔书获取攻略|2015-10-26|800|1||钓鱼和村民交易都能得到附魔书。",
        "91/news|701|我的世界1.9版本发布时间公布|2015-11-07|1000|1||1.9版本将加入双持系统。",
        "91/news|702|我的世界电影确定导演|2015-10-21|900|1||我的世界电影将由华纳兄弟出品。",
        "yxb/miji|801|我的世界手机版秘籍大全|2015-11-09|2000|2||手机版常用秘籍一览。",
        "yxb/miji|802|我的世界手机版无限钻石方法|2015-11-03|1500|1||创造模式下获取无限钻石。",
        "yxb/miji|803|我的世界手机版种子推荐|2015-10-28|1000|1||几个带村庄的地图种子。",
        "dl/wenda|901|我的世界手机版怎么联机？|2015-11-08|800|1||同一局域网内可以直接联机。",
        "dl/wenda|902|我的世界手机版怎么做床？|2015-11-02|600|1||三块羊毛加三块木板合成床。",
        "dl/wenda|903|我的世界手机版怎么去地狱？|2015-10-29|500|1||用黑曜石搭建地狱门。",
    };

    /** 5253 downloads: category|id|name|type|type code|version|version code|clarity code|file|size|description. */
    static final String[] RESOURCES = {
        "5|1001|更多背包MOD|物品类|67|1.7.10|295|0|backpack-1.7.10.zip|20480|给玩家增加可以随身携带的背包。",
        "5|1002|工业时代2MOD|工具类|61|1.7.10|295|0|ic2-1.7.10.jar|30720|加入机器和电力系统。",
        "5|1003|暮色森林MOD|RPG类|73|1.7.2|289|0|twilightforest-1.7.2.zip|25600|进入神秘的暮色森林维度冒险。",
        "5|1004|宠物小精灵MOD|物品类|67|1.8|673|0|pixelmon-1.8.zip|40960|在游戏里捕捉小精灵。",
        "4|2001|像素写实材质包|真实|49|1.8|256|490|realistic-128x.zip|16384|写实风格的方块材质。",
        "4|2002|动漫风格材质包|动漫|55|1.7.10|262|484|anime-32x.zip|12288|动漫画风的方块材质。",
        "4|2003|唯美光影材质包|唯美|52|1.8|256|487|shader-64x.zip|14336|柔和唯美的光影效果。",
        "2|3001|钢铁侠皮肤|影视同人|25|1.8x|637|0|ironman-skin.zip|2048|钢铁侠战甲皮肤。",
        "2|3002|初音未来皮肤|动漫角色|34|1.7x|631|0|miku-skin.zip|2048|初音未来皮肤。",
        "2|3003|史蒂夫披风|披风|187|1.8x|637|0|steve-cape.zip|1024|史蒂夫的红色披风。",
        "1|4001|空岛生存地图|生存地图|10|各版通用|529|0|skyblock.zip|51200|在空中小岛上生存。",
        "1|4002|红石计算器地图|红石科技|172|1.8x|520|0|calculator.zip|40960|用红石电路制作的计算器。",
        "1|4003|跑酷挑战地图|跑酷地图|1|1.7x|514|0|parkour.zip|30720|二十关跑酷挑战。",
    };
    static final String[] CATEGORIES = {"1|地图", "2|皮肤", "4|材质包", "5|MOD"};

    /** Skin pages http://mc.5253.com/skin/{id}.html (the skin table's url): id|name|info. */
    static final String[] SKINS = {
        "5001|盖伦|英雄联盟德玛西亚之力", "5002|鸣人|火影忍者漩涡鸣人", "5003|滑稽脸|一张滑稽的笑脸", "5004|白面人|深夜出没的白面人",
        "5005|蜘蛛侠|红蓝战衣蜘蛛侠", "5006|马里奥|红帽子水管工", "5007|苦力怕人|绿色的苦力怕造型", "5008|亚索|疾风剑豪亚索",
        "5009|路飞|海贼王草帽路飞", "5010|金馆长|熊猫头金馆长表情", "5011|僵尸新娘|半夜敲门的僵尸新娘", "5012|钢铁侠|红金战甲钢铁侠",
        "5013|索尼克|蓝色刺猬索尼克", "5014|史蒂夫|游戏默认的史蒂夫",
    };

    /** www.soku.com albums (playlists): id (fi = "F" + base64(id))|title; each holds 3 videos. */
    static final String[] ALBUMS = {
        "1840001548|籽岷的我的世界实况", "1760018500|大橙子的我的世界视频", "1840000028|红叔的我的世界马里奥地图", "1767663684|奇怪君的我的世界生存",
        "1760569324|扁桃的我的世界解说", "1762641172|五歌的我的世界模组", "1764984712|小枫的我的世界空岛", "1840000928|翔麟的我的世界建筑",
        "1840001772|炎黄的我的世界小游戏", "1840002728|抽风Crazy的我的世界", "1762266456|普伦达的我的世界", "1840002036|舞秋风台的我的世界",
        "1768829604|老白的我的世界", "1766583452|老戴的我的世界", "9001|我的世界 红石电路大全", "9002|我的世界 红石机关合集",
        "9003|我的世界 红石音乐", "9004|我的世界 建筑教程", "9005|我的世界 搞笑动画", "9006|我的世界 MOD生存", "9007|我的世界 小游戏合集",
        "9008|我的世界 解密地图", "9009|我的世界 极限生存", "9010|我的世界 空岛生存",
    };

    /** The sites: an image path is a PNG only under /uploads/ there, on any other host everywhere. */
    static final List<String> SITES = java.util.Arrays.asList("mc.5253.com", "mc.tuboshu.com", "www.yxdown.com", "www.91danji.com",
            "minecraft.gamedog.cn", "www.yxbao.com", "android.d.cn", "www.soku.com");

    static final List<String[]> topics = split(TOPICS), resources = split(RESOURCES), categories = split(CATEGORIES),
            skins = split(SKINS), albums = split(ALBUMS);

    static List<String[]> split(String[] rows) {
        List<String[]> out = new ArrayList<>();
        for (String row : rows)
            out.add(row.split("\\|", -1));
        return out;
    }

    /** Starts the server once and points http.proxyHost/http.proxyPort at it; returns its port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                server.createContext("/", StandInSite::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-site");
                    t.setDaemon(true);
                    return t;
                }));
                // started from a daemon thread, so its dispatcher thread is a daemon too and keeps no JVM alive
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (IOException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        System.setProperty("http.proxyHost", server.getAddress().getAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server.getAddress().getPort();
    }

    /** An answer: status, content type, bytes. */
    static class Page {
        final int code;
        final String type;
        final byte[] body;

        Page(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static void serve(HttpExchange x) throws IOException {
        Page page;
        try {
            URI uri = x.getRequestURI();
            page = route(uri.getHost(), uri.getPath(), query(uri.getRawQuery()));
        } catch (Exception e) {
            page = new Page(500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
        if (page == null)
            page = new Page(404, "text/html; charset=utf-8", "<html><body><h1>404 Not Found</h1></body></html>".getBytes("UTF-8"));
        x.getResponseHeaders().set("Content-Type", page.type);
        x.sendResponseHeaders(page.code, page.body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(page.body);
        }
    }

    static Page route(String host, String path, Map<String, String> q) throws Exception {
        Matcher m;
        if (host.equals("audio.xmcdn.com"))
            return path.endsWith(".m4a") ? file(path, 8192, "audio/mp4") : null;
        if (path.matches("(?i).*\\.(png|jpe?g|gif)") && (!SITES.contains(host) || path.startsWith("/uploads/")))
            return image(path);
        String url = "http://" + host + path;
        if (url.equals("http://mc.5253.com/tag/500.html"))
            return new Page(500, "text/html; charset=utf-8", "<html><body>500 Internal Server Error</body></html>".getBytes("UTF-8"));
        for (String[] t : topics)
            for (int p = 1; p <= Integer.parseInt(t[5]); p++)
                if (url.equals(url(t, p)))
                    return article(t, p);
        switch (host) {
        case "mc.5253.com":
            if ((m = match("/downloadlist/(\\d+)-(\\d+)-\\d+-(\\d+)-(\\d+)-(\\d+)\\.html", path)) != null)
                return resourceList(m, q.get("keyword"));
            if ((m = match("/xiazai/(\\d+)\\.html", path)) != null)
                return resourceDetail(find(resources, 1, m.group(1)));
            if ((m = match("/down/(\\d+)/[^/]+", path)) != null) {
                String[] r = find(resources, 1, m.group(1));
                return r == null ? null : file(path, Integer.parseInt(r[9]), "application/octet-stream");
            }
            if ((m = match("/skin/(\\d+)\\.html", path)) != null)
                return skin(find(skins, 0, m.group(1)));
            if ((m = match("/tag/(\\d+)(?:_(\\d+))?\\.html", path)) == null)
                return null;
            // the list also holds a link to another site, which the app skips
            return rows(list("5253/" + m.group(1), false), num(m.group(2)), "<div class=\"ZQ__body\"><ul class=\"m-list\"><li>"
                    + a("http://www.5253.com/", "5253游戏网首页") + "</li>", t -> li(t).replace("http://mc.5253.com", ""), "</ul></div>",
                    m.group(1) + "_{n}.html", "utf-8");
        case "mc.tuboshu.com":
            if (path.equals("/gssearch/searcharticle"))
                return tbsSearch(q);
            if ((m = match("/([\\w-]+)/list-([01])-(\\d+)\\.html", path)) == null)
                return null;
            return rows(list("tbs/" + m.group(1), m.group(2).equals("1")), num(m.group(3)), "<div class=\"play-list\"><ul>",
                    t -> "<li>" + a(url(t, 1), "<img src=\"http://mc.tuboshu.com/uploads/" + t[1] + ".jpg\">") + "<h5>" + a(url(t, 1), t[2])
                            + "</h5><p>" + t[7] + "</p><span class=\"time\">" + t[3] + "</span></li>", "</ul></div>",
                    "/" + m.group(1) + "/list-" + m.group(2) + "-{n}.html", "utf-8");
        case "minecraft.gamedog.cn":
            if ((m = match("/gonglue/([a-z]+)(?:_(\\d+))?\\.html", path)) == null)
                return null;
            return rows(list("yxg/" + m.group(1), false), num(m.group(2)), "<ul class=\"lnewslit\">", StandInSite::li, "</ul>",
                    m.group(1) + "_{n}.html", "utf-8");
        case "www.yxdown.com":
            // GBK; a 热门 box (most viewed) comes before the 最新 box
            if ((m = match("/zt/Minecraft/(news|gl)/(?:index_(\\d+)\\.html)?", path)) == null)
                return null;
            return rows(list("yxw/" + m.group(1), false), num(m.group(2)),
                    "<div class=\"left_box\"><div class=\"tit\"><span>热门</span></div><ul class=\"list_con2\">"
                            + each(list("yxw/" + m.group(1), true).subList(0, 2), StandInSite::li) + "</ul></div>"
                            + "<div class=\"left_box\"><div class=\"tit\"><span>最新</span></div><ul class=\"list_con2\">",
                    StandInSite::li, "</ul></div>", "zt/Minecraft/" + m.group(1) + "/index_{n}.html", "gbk");
        case "s.yxdown.com":
            return path.equals("/cse/search") ? yxdownSearch(q) : null;
        case "www.91danji.com":
            return path.equals("/search/") ? danjiSearch(q) : null;
        case "www.yxbao.com":
            m = match("/zt/wdsj/([a-z]+)(?:_(\\d+))?\\.html", path);
            return m == null ? null : plainList("yxb/" + m.group(1), num(m.group(2)), "/zt/wdsj/" + m.group(1) + "_{n}.html");
        case "android.d.cn":
            m = match("/game/4568/([a-z]+)/(?:(\\d+)/)?", path);
            return m == null ? null : plainList("dl/" + m.group(1), num(m.group(2)), "/game/4568/" + m.group(1) + "/{n}/");
        case "www.soku.com":
            return soku(path, q);
        default:
            return null;
        }
    }

    // ---- data helpers

    static Matcher match(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.matches() ? m : null;
    }

    static int num(String s) {
        return s == null || s.isEmpty() ? 1 : Integer.parseInt(s);
    }

    static String[] find(List<String[]> rows, int col, String id) {
        for (String[] r : rows)
            if (r[col].equals(id))
                return r;
        return null;
    }

    /** The topics of a list (or of every list whose name starts with a name ending in "/"), newest or most viewed first; null when none. */
    static List<String[]> list(String name, boolean byViews) {
        List<String[]> out = new ArrayList<>();
        for (String[] t : topics)
            if (t[0].equals(name) || name.endsWith("/") && t[0].startsWith(name))
                out.add(t);
        out.sort(byViews ? Comparator.comparing((String[] t) -> -Integer.parseInt(t[4]))
                : Comparator.comparing((String[] t) -> t[3]).reversed());
        return out.isEmpty() ? null : out;
    }

    /** The rows of list holding every word of the keyword in column col. */
    static List<String[]> search(List<String[]> list, int col, String keyword) {
        List<String[]> out = new ArrayList<>();
        for (String[] t : list)
            if (matches(t[col], keyword))
                out.add(t);
        return out;
    }

    /** Page p (from 1) of a list, or null when the list is unknown or the page is past the end (an empty page 1 exists). */
    static List<String[]> slice(List<String[]> all, int p) {
        if (all == null || p < 1 || p > 1 && (p - 1) * PER >= all.size())
            return null;
        return all.subList((p - 1) * PER, Math.min(all.size(), p * PER));
    }

    static boolean more(List<?> all, int p) {
        return p * PER < all.size();
    }

    /** True when every word of the keyword (split on spaces) is in the text. */
    static boolean matches(String text, String keyword) {
        for (String w : (keyword == null ? "" : keyword).trim().split("[\\s\u3000]+"))
            if (!text.toLowerCase().contains(w.toLowerCase()))
                return false;
        return true;
    }

    /** An article's address on its site, page p (from 1). */
    static String url(String[] t, int p) {
        String site = t[0].substring(0, t[0].indexOf('/')), col = t[0].substring(t[0].indexOf('/') + 1);
        String n = t[1] + (p > 1 ? "_" + p : "") + ".html", month = t[3].substring(0, 7).replace("-", "");
        switch (site) {
        case "tbs":
            return "http://mc.tuboshu.com/article/" + t[1] + "-" + p + ".html";
        case "5253":
            return "http://mc.5253.com/" + month + "/" + n;
        case "yxg":
            return "http://minecraft.gamedog.cn/gonglue/" + n;
        case "yxb":
            return "http://www.yxbao.com/wdsj/" + n;
        case "dl":
            return "http://android.d.cn/game/4568/wenda/" + n;
        case "yxw":
            return "http://www.yxdown.com/" + (col.equals("news") ? "news/" + month : col.equals("gl") ? "gonglue" : col) + "/" + n;
        default:
            return "http://www.91danji.com/" + col + "/" + n;
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(i < 0 ? kv : kv.substring(0, i), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    // ---- page builders

    static Page html(String title, String body, String charset) throws UnsupportedEncodingException {
        String s = "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + charset
                + "\"><title>" + title + "</title></head><body>\n" + body + "\n</body></html>";
        return new Page(200, "text/html; charset=" + charset, s.getBytes(charset));
    }

    static String a(String href, String text) {
        return "<a href=\"" + href + "\">" + text + "</a>";
    }

    static String li(String[] t) {
        return "<li>" + a(url(t, 1), t[2]) + "<span class=\"date\">" + t[3] + "</span></li>";
    }

    /** The rows made by row, one after another. */
    static String each(List<String[]> rows, Function<String[], String> row) {
        StringBuilder b = new StringBuilder();
        for (String[] r : rows)
            b.append(row.apply(r));
        return b.toString();
    }

    /**
     * Page p of a list: open, a row for each item, close, then the 下一页 link: next ({n} = p + 1) while pages follow, on
     * the last page without href and with class "no". A null next leaves the link out; an unknown list or page is null.
     */
    static Page rows(List<String[]> all, int p, String open, Function<String[], String> row, String close, String next, String charset)
            throws UnsupportedEncodingException {
        List<String[]> page = slice(all, p);
        if (page == null)
            return null;
        String link = next == null ? "" : more(all, p) ? "<a class=\"next\" href=\"" + next.replace("{n}", String.valueOf(p + 1)) + "\">下一页</a>" : "<a class=\"no\">下一页</a>";
        return html("我的世界", open + each(page, row) + close + "<div class=\"pages\">" + link + "</div>", charset);
    }

    /** The article text of page p; img is the image address prefix (absolute or empty for root-relative). */
    static String text(String[] t, int p, String img) {
        String sid = "http://player.youku.com/player.php/sid/XMT" + t[1] + "/v.swf";
        String video = p > 1 ? "" : t[6].equals("o") ? "<object width=\"480\" height=\"400\"><param name=\"allowFullScreen\" value=\"true\">"
                + "<param name=\"movie\" value=\"" + sid + "\"></object>" : t[6].equals("e") ? "<embed src=\"" + sid + "\">" : "";
        return "<p>" + t[7] + "</p><p>" + t[2] + " 第" + p + "页正文。</p><p><img src=\"" + img + "/uploads/" + t[1] + "_" + p + ".png\"></p>" + video;
    }

    /** The page links of a multi-page article in the given div (empty when single); mode 0 absolute, 1 root-relative, 2 file name. */
    static String pageLinks(String[] t, int p, int mode, String div) {
        int pages = Integer.parseInt(t[5]);
        StringBuilder b = new StringBuilder(div);
        for (int i = 1; i <= pages + (p < pages ? 1 : 0); i++) {
            String u = url(t, i > pages ? p + 1 : i);
            u = mode == 0 ? u : mode == 1 ? u.substring(u.indexOf('/', 7)) : u.substring(u.lastIndexOf('/') + 1);
            b.append(i == p ? "<span>" + i + "</span>" : a(u, i > pages ? "下一页" : String.valueOf(i)));
        }
        return pages > 1 ? b + "</div>" : "";
    }

    static Page article(String[] t, int p) throws Exception {
        String site = t[0].substring(0, t[0].indexOf('/')), host = url(t, 1).substring(0, url(t, 1).indexOf('/', 7));
        switch (site) {
        case "tbs":
            String[] other = list(t[0], false).stream().filter(o -> o != t).findFirst().get();
            return html(t[2], "<div class=\"details-cont\"><div class=\"title\"><h3>" + t[2] + "</h3><span>发布时间：" + t[3]
                    + "</span><span>浏览：" + t[4] + "</span></div><div class=\"cont\">" + text(t, p, host)
                    + "<table class=\"hovertable\"><tr><th>我的世界资源索引列表</th></tr><tr><td>" + a(host + "/yxgl-wfjd/list-0-1.html", "玩法解读")
                    + "</td></tr></table><p>相关阅读：" + a(url(other, 1), other[2]) + "</p><p>资源下载：" + a("http://pan.baidu.com/s/1tbs" + t[1], "百度网盘")
                    + "</p></div></div>" + pageLinks(t, p, 0, "<div class=\"assign-page\">"), "utf-8");
        case "5253":
            return html(t[2], "<div class=\"ZQ-page--article\"><h1>" + t[2] + "</h1><address><span>" + t[3] + "</span> 来源：5253我的世界</address></div>"
                    + "<div id=\"text\"><p class=\"label\">标签：我的世界</p>" + text(t, p, host) + "</div>" + pageLinks(t, p, 2, "<div id=\"pageNum\">"), "utf-8");
        case "yxg":
            return html(t[2], "<h1>" + t[2] + "</h1><div class=\"neirong-other\"><span>" + t[3] + "</span><span>来源：游戏狗</span></div>"
                    + "<div class=\"neirong-box\">" + text(t, p, host) + "</div>", "utf-8");
        case "yxw":
            return html(t[2], "<div id=\"nArticle_title\"><h1>" + t[2] + "</h1><p>时间：" + t[3] + " 来源：游迅网 作者：小游</p></div>"
                    + "<div class=\"detailTxt\">" + text(t, p, host) + "</div>" + pageLinks(t, p, 1, "<div id=\"pages\">"), "gbk");
        case "91":
            return html(t[2], "<div class=\"paper-header\"><h1>" + t[2] + "</h1><p><span>" + t[3] + "</span><span>来源：91单机网</span></p></div>"
                    + "<div class=\"paper-content\">" + text(t, p, "") + "</div>" + pageLinks(t, p, 0, "<div class=\"turnPage\">"), "utf-8");
        default: // yxbao, d.cn: the plain shape of the framework's TopicContentActivity
            return html(t[2], "<h1>" + t[2] + "</h1><p><span class=\"date\">" + t[3] + "</span></p><div class=\"content\">"
                    + text(t, p, host) + "</div>" + pageLinks(t, p, 1, "<div class=\"pages\">"), "utf-8");
        }
    }

    /** mc.5253.com/downloadlist/{cat}-{version}-0-{clarity}-{type}-{page}.html[?keyword=]: a code of 0 matches all. */
    static Page resourceList(Matcher m, String keyword) throws Exception {
        List<String[]> all = new ArrayList<>();
        for (String[] r : search(resources, 2, keyword))
            if (r[0].equals(m.group(1)) && code(m.group(2), r[6]) && code(m.group(3), r[7]) && code(m.group(4), r[4]))
                all.add(r);
        return rows(all, num(m.group(5)), "<ul class=\"search-result\">",
                r -> "<li>" + a("/xiazai/" + r[1] + ".html", "<img src=\"http://mc.5253.com/uploads/res/" + r[1] + ".png\">")
                        + "<p class=\"search-result-title\">" + r[2] + "</p><span class=\"search-result-info\">类型：" + r[3] + "版本：" + r[5] + "</span></li>",
                "</ul>", String.format("/downloadlist/%s-%s-0-%s-%s-", m.group(1), m.group(2), m.group(3), m.group(4)) + "{n}.html"
                        + (keyword == null ? "" : "?keyword=" + enc(keyword)), "utf-8");
    }

    static boolean code(String wanted, String code) {
        return wanted.equals("0") || wanted.equals(code);
    }

    static Page resourceDetail(String[] r) throws Exception {
        return r == null ? null : html(r[2], "<div class=\"ZQ-title-wrap\"><h1>" + r[2] + "</h1><table><tr><td>所属分类</td><td>："
                + find(categories, 0, r[0])[1] + "</td></tr><tr><td>模组类型</td><td>：" + r[3] + "</td></tr><tr><td>支持版本</td><td>："
                + r[5] + "</td></tr><tr><td>作者 /团队</td><td>：玩家投稿</td></tr><tr><td>文件大小</td><td>：" + r[9] + "字节</td></tr></table>"
                + "<a class=\"btn\" href=\"http://mc.5253.com/down/" + r[1] + "/" + r[8] + "\">下载安装</a></div>"
                + "<div class=\"ZQ-tab-cont\"><div class=\"ny-img-wrap-nav\"><a>图1</a><a>图2</a></div><p>" + r[10]
                + "</p><img src=\"http://mc.5253.com/uploads/res/" + r[1] + "_1.png\"></div>", "utf-8");
    }

    /** Every fourth skin shows its picture as a link around a gif, the others under a 皮肤下载 block. */
    static Page skin(String[] s) throws Exception {
        if (s == null)
            return null;
        String img = "http://mc.5253.com/uploads/skin/" + s[0];
        return html(s[1] + "皮肤", "<div class=\"cont\"><p>" + s[1] + "：" + s[2] + "。</p>" + (Integer.parseInt(s[0]) % 4 == 0
                ? "<p>" + a(img + ".png", "<img src=\"" + img + ".gif\">") + "</p><p>点击图片保存。</p>"
                : "<p><strong>皮肤下载</strong>（右键另存为）</p><p><img src=\"" + img + ".png\"></p>") + "<p>把皮肤放进游戏目录即可使用。</p></div>", "utf-8");
    }

    /** mc.tuboshu.com/gssearch/searcharticle?key=&st=&page=: titles holding the key; st=ct newest first, else most viewed. */
    static Page tbsSearch(Map<String, String> q) throws Exception {
        String key = q.getOrDefault("key", ""), st = q.getOrDefault("st", "");
        return rows(search(list("tbs/", !st.equals("ct")), 2, key), num(q.get("page")), "<ul class=\"search-list\">",
                t -> "<li><h5 class=\"word-ellipsis\">" + a(url(t, 1), t[2]) + "</h5><p>" + t[7] + "</p><div class=\"other-info\"><span>发布：</span>"
                        + t[3] + "<span>浏览 " + t[4] + "</span></div></li>", "</ul>", "/gssearch/searcharticle?key=" + enc(key) + "&st=" + st + "&page={n}", "utf-8");
    }

    /** s.yxdown.com/cse/search?s=&q=&p= (p from 0): yxdown pages whose title holds every word; no 下一页 on the last page. */
    static Page yxdownSearch(Map<String, String> q) throws Exception {
        List<String[]> all = search(list("yxw/", false), 2, q.get("q"));
        int p = q.containsKey("p") ? num(q.get("p")) + 1 : 1;
        return rows(all, p, "<div id=\"results\">", t -> "<div class=\"result\"><h3 class=\"t\">" + a(url(t, 1), t[2] + "_游迅网")
                + "</h3><div class=\"c-abstract\">" + t[7] + "</div><span class=\"c-showurl\">" + url(t, 1).substring(7) + " " + t[3] + "</span></div>",
                "</div>" + (more(all, p) ? a("search?q=" + enc(q.get("q")) + "&p=" + p + "&s=" + enc(q.get("s")), "下一页") : ""), null, "utf-8");
    }

    /** www.91danji.com/search/?keyword=&type=gonglue|news&page=: titles holding every word, with the total. */
    static Page danjiSearch(Map<String, String> q) throws Exception {
        List<String[]> all = "gonglue".equals(q.get("type")) || "news".equals(q.get("type")) ? search(list("91/" + q.get("type"), false), 2, q.get("keyword")) : null;
        return all == null ? null : rows(all, num(q.get("page")), "<div class=\"sear-newsList\"><div class=\"new-title\">共找到(" + all.size()
                + ")条相关结果</div><ul>", StandInSite::li, "</ul></div>", null, "utf-8");
    }

    /** www.yxbao.com and android.d.cn lists in the plain shape of the framework's PlainTopicView (ul.topic-list, span.date). */
    static Page plainList(String name, int p, String next) throws Exception {
        return rows(list(name, false), p, "<ul class=\"topic-list\">", StandInSite::li, "</ul>", next, "utf-8");
    }

    /**
     * www.soku.com: search_playlist?q= (albums whose title holds every word), search_playlistdetail?fi=F{base64 id}
     * (the album's videos) and search_video?q=&orderby=2 (videos whose title holds every word, newest first).
     */
    static Page soku(String path, Map<String, String> q) throws Exception {
        String words = q.getOrDefault("q", ""), fi = q.getOrDefault("fi", "F"), self = path + "?q=" + enc(words);
        int p = num(q.get("page"));
        if (path.equals("/search_playlist"))
            return rows(search(albums, 1, words), p, "<div class=\"sk-result\">", al -> "<div class=\"album\">" + a("http://www.soku.com/search_playlistdetail?q="
                    + enc(al[1]) + "&fi=F" + Base64.getEncoder().encodeToString(al[0].getBytes()) + "&fs=0&mr=", al[1])
                    + "<span class=\"count\">3个视频</span></div>", "</div>", self + "&page={n}", "utf-8");
        boolean latest = path.equals("/search_video");
        String[] one = path.equals("/search_playlistdetail") ? find(albums, 0, new String(Base64.getDecoder().decode(fi.substring(1)))) : null;
        if (!latest && one == null)
            return null;
        List<String[]> videos = new ArrayList<>();
        for (String[] al : albums)
            for (int n = 1; n <= 3 && (latest || al == one); n++)
                videos.add(new String[] {al[0] + n, al[1] + " 第" + n + "集", "2015-11-0" + n});
        if (latest)
            (videos = search(videos, 1, words)).sort(Comparator.comparing((String[] v) -> v[2]).reversed());
        return rows(videos, p, "<div class=\"sk-vlist\">", v -> "<div class=\"v\">" + a("http://v.youku.com/v_show/id_XMT" + v[0] + ".html", v[1])
                + "<span class=\"date\">" + v[2] + "</span></div>", "</div>",
                self + (latest ? "&orderby=2" : "&fi=" + enc(fi) + "&fs=0&mr=") + "&page={n}", "utf-8");
    }

    // ---- images and files

    /** A PNG made for the path: 64x32 for skins, 64x48 otherwise, in a colour taken from the path. */
    static Page image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, path.contains("/skin/") ? 32 : 48, BufferedImage.TYPE_INT_ARGB);
        int color = 0xff000000 | path.hashCode() & 0xffffff;
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? color : 0xffffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Page(200, "image/png", out.toByteArray());
    }

    /** A file of the given size whose bytes follow from the path. */
    static Page file(String path, int size, String type) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++)
            b[i] = (byte) (i * 31 + path.hashCode());
        return new Page(200, type, b);
    }
}
