-- Question database of the app, built with: sqlite3 out.db < jlpt.sql
-- All questions, passages and scripts are made up for this project.
--
-- IDs are TEXT:
--   LevelID        10 N5, 20 N4, 30 N3, 40 N2, 50 N1
--   TopicKindID    LevelID + position 0..7 (10..17, 20..27, ...); x0 kanji, x1 vocabulary,
--                  x2 grammar, x3..x5 reading, x6 word cards, x7 mini tests
--   TopicID        LevelID + TopicKindID + 2 digits (101001); reading topics are those with a passage
--   QuestionID     TopicID + 2 digits (10100101), for questions and passages alike
--   ExamTypeID     E01..E17, one per kind of task, shared by all levels
--   ListenTopicID  LevelID + 2 digits (3001); ListenListID = ListenTopicID + 2 digits (300101)
-- CorrectAnswer holds the answer text. Listening items may hold two sub-questions joined by @.

-- Tables that no query reads; they stay empty.
CREATE TABLE M_Level (LevelID TEXT PRIMARY KEY, LevelName TEXT);
CREATE TABLE M_TopicKind (TopicKindID TEXT PRIMARY KEY, TopicKindName TEXT);
CREATE TABLE M_ListenKind (ListenKindID TEXT PRIMARY KEY, ListenKindName TEXT);
CREATE TABLE M_Setting (SettingKey TEXT PRIMARY KEY, SettingValue TEXT);
CREATE TABLE M_TopicTopDetail (TopicKindID TEXT, Content TEXT);
CREATE TABLE D_Explanation (QuestionID TEXT PRIMARY KEY, ExplanationEn TEXT, ExplanationVn TEXT);

CREATE TABLE M_TestExamType (ExamTypeID TEXT PRIMARY KEY, ExamTypeTitle TEXT NOT NULL, ExamTypeContent TEXT NOT NULL);
CREATE TABLE M_ReadingType (ReadingTypeID TEXT PRIMARY KEY, ReadingTypeName TEXT NOT NULL);
CREATE TABLE M_TopicMaster (TopicID TEXT PRIMARY KEY, LevelID TEXT NOT NULL, TopicKindID TEXT NOT NULL,
  TopicTitle TEXT NOT NULL, ReadingTypeID TEXT REFERENCES M_ReadingType);
-- Sub-titles of a topic: the kinds of task its questions or its passage belong to.
CREATE TABLE D_TopicDetail (TopicID TEXT NOT NULL REFERENCES M_TopicMaster,
  ExamTypeID TEXT NOT NULL REFERENCES M_TestExamType, PRIMARY KEY (TopicID, ExamTypeID));
CREATE TABLE M_QuizQuestion (QuestionID TEXT PRIMARY KEY, TopicID TEXT NOT NULL REFERENCES M_TopicMaster,
  ExamTypeID TEXT NOT NULL REFERENCES M_TestExamType, JapaneseContent TEXT NOT NULL, UnderlineText TEXT,
  VietnameseContent TEXT NOT NULL, EnglishContent TEXT NOT NULL);
CREATE TABLE D_QuizAnswer (QuestionID TEXT PRIMARY KEY REFERENCES M_QuizQuestion,
  AnswerJP1 TEXT NOT NULL, AnswerJP2 TEXT NOT NULL, AnswerJP3 TEXT NOT NULL, AnswerJP4 TEXT NOT NULL, CorrectAnswer TEXT NOT NULL);
-- Reading passages (HTML) and their sub-questions.
CREATE TABLE M_QuizReadQuestion (QuestionID TEXT PRIMARY KEY, TopicID TEXT NOT NULL REFERENCES M_TopicMaster,
  ExamTypeID TEXT NOT NULL REFERENCES M_TestExamType, JapaneseContent TEXT NOT NULL,
  VietnameseContent TEXT NOT NULL, EnglishContent TEXT NOT NULL);
CREATE TABLE D_QuizReadAnswer (QuestionID TEXT NOT NULL REFERENCES M_QuizReadQuestion, SubID TEXT NOT NULL,
  SubQuestion TEXT NOT NULL, AnswerJP1 TEXT NOT NULL, AnswerJP2 TEXT NOT NULL, AnswerJP3 TEXT NOT NULL,
  AnswerJP4 TEXT NOT NULL, CorrectAnswer TEXT NOT NULL, UnderlineText TEXT, PRIMARY KEY (QuestionID, SubID));
-- Listening. ListenKindID is the ExamTypeID of the task; Audiofile is a video link (the id follows "=").
CREATE TABLE M_ListenTopic (ListenTopicID TEXT PRIMARY KEY, LevelID TEXT NOT NULL, Title TEXT NOT NULL);
CREATE TABLE D_ListenList (ListenListID TEXT PRIMARY KEY, ListenKindID TEXT NOT NULL REFERENCES M_TestExamType,
  SEQ INTEGER NOT NULL, Audiofile TEXT NOT NULL, ScriptText TEXT NOT NULL,
  Answer1 TEXT NOT NULL, Answer2 TEXT NOT NULL, Answer3 TEXT NOT NULL, Answer4 TEXT NOT NULL, CorrectAnswer TEXT NOT NULL);
-- Mock tests: one summary row (TestType 0, Mondai 0), the parts (TestType 1) and listening (TestType 2).
-- SQL_Text is run as stored. For listening, TopicKindID lists the SEQ values put in for @SEQ.
CREATE TABLE J_Template (LevelID TEXT NOT NULL, TestType INTEGER NOT NULL, Mondai INTEGER NOT NULL,
  TopicKindID TEXT, ExamTypeID TEXT REFERENCES M_TestExamType, SQL_Text TEXT,
  Note1En TEXT, Note2En TEXT, Note1Vn TEXT, Note2Vn TEXT, PRIMARY KEY (LevelID, TestType, Mondai));

INSERT INTO M_TestExamType VALUES
('E01','漢字の読み','下線のことばの読み方として正しいものを選んでください。'),
('E02','漢字の書き','下線のことばを漢字で書くとき、正しいものを選んでください。'),
('E03','ことばを作る','（　）に入れてことばを作るとき、正しいものを選んでください。'),
('E04','文脈','文の意味に合うことばを（　）に入れてください。'),
('E05','言いかえ','下線のことばと意味が近いものを選んでください。'),
('E06','使い方','ことばの使い方が正しい文を選んでください。'),
('E07','文法','文に合う表現を（　）に入れてください。'),
('E08','文の組み立て','ことばを正しい順に並べたとき、★に入るものを選んでください。'),
('E09','文章の文法','文章の流れに合うものを選んでください。'),
('E10','読解（短い文章）','文章を読んで、質問に答えてください。'),
('E11','読解（中くらいの文章）','文章を読んで、質問に答えてください。'),
('E12','読解（長い文章）','文章を読んで、質問に答えてください。'),
('E13','読解（二つの文章）','二つの文章を読んで、質問に答えてください。'),
('E14','読解（筆者の考え）','文章を読んで、筆者の考えに合うものを選んでください。'),
('E15','情報さがし','案内を読んで、必要な情報を探してください。'),
('E16','聴解（何をするか）','会話を聞いて、正しい答えを選んでください。'),
('E17','聴解（大切な点）','会話を聞いて、話の大切な点を選んでください。');

INSERT INTO M_ReadingType VALUES ('R1','短文'), ('R2','中文'), ('R3','長文'), ('R4','情報');

-- Topics. Every level has at least one topic of each kind x0..x7.
INSERT INTO M_TopicMaster VALUES
('101001','10','10','Đề 1',NULL), ('101101','10','11','Đề 1',NULL), ('101201','10','12','Đề 1',NULL),
('101301','10','13','Đề 1','R1'), ('101302','10','13','Đề 2','R1'),
('101401','10','14','Đề 1','R2'), ('101402','10','14','Đề 2','R3'),
('101501','10','15','Đề 1',NULL), ('101502','10','15','Đề 2','R4'),
('101601','10','16','Đề 1',NULL), ('101701','10','17','ミニテスト 1',NULL),
('202001','20','20','Đề 1',NULL), ('202101','20','21','Đề 1',NULL), ('202201','20','22','Đề 1',NULL),
('202301','20','23','Đề 1','R1'), ('202401','20','24','Đề 1','R2'), ('202402','20','24','Đề 2','R3'),
('202501','20','25','Đề 1',NULL), ('202502','20','25','Đề 2','R4'),
('202601','20','26','Đề 1',NULL), ('202701','20','27','ミニテスト 1',NULL),
('303001','30','30','Đề 1',NULL), ('303101','30','31','Đề 1',NULL), ('303201','30','32','Đề 1',NULL),
('303301','30','33','Đề 1','R1'), ('303401','30','34','Đề 1','R2'),
('303501','30','35','Đề 1',NULL), ('303502','30','35','Đề 2','R4'),
('303601','30','36','Đề 1',NULL), ('303701','30','37','ミニテスト 1',NULL),
('404001','40','40','Đề 1',NULL), ('404101','40','41','Đề 1',NULL), ('404201','40','42','Đề 1',NULL),
('404301','40','43','Đề 1','R1'), ('404401','40','44','Đề 1','R2'), ('404402','40','44','Đề 2',NULL),
('404501','40','45','Đề 1',NULL), ('404502','40','45','Đề 2','R4'),
('404601','40','46','Đề 1',NULL), ('404701','40','47','ミニテスト 1',NULL),
('505001','50','50','Đề 1',NULL), ('505101','50','51','Đề 1',NULL), ('505201','50','52','Đề 1',NULL),
('505301','50','53','Đề 1','R1'), ('505401','50','54','Đề 1','R2'), ('505402','50','54','Đề 2','R3'),
('505403','50','54','Đề 3',NULL), ('505501','50','55','Đề 1',NULL), ('505502','50','55','Đề 2','R4'),
('505601','50','56','Đề 1',NULL), ('505701','50','57','ミニテスト 1',NULL);

INSERT INTO D_TopicDetail VALUES
('101001','E01'), ('101001','E02'), ('101101','E04'), ('101101','E05'), ('101201','E07'), ('101201','E08'),
('101301','E10'), ('101302','E10'), ('101401','E11'), ('101402','E12'), ('101501','E09'), ('101502','E15'),
('101601','E05'), ('101701','E08'),
('202001','E01'), ('202001','E02'), ('202101','E04'), ('202101','E05'), ('202201','E07'),
('202301','E10'), ('202401','E11'), ('202402','E12'), ('202501','E09'), ('202502','E15'),
('202601','E06'), ('202701','E08'),
('303001','E01'), ('303001','E02'), ('303101','E03'), ('303101','E04'), ('303201','E07'), ('303201','E08'),
('303301','E10'), ('303401','E11'), ('303501','E09'), ('303502','E15'),
('303601','E05'), ('303601','E06'), ('303701','E06'), ('303701','E08'),
('404001','E01'), ('404001','E02'), ('404101','E03'), ('404101','E04'), ('404101','E05'),
('404201','E07'), ('404201','E09'), ('404301','E10'), ('404401','E11'), ('404402','E13'),
('404501','E14'), ('404502','E15'), ('404601','E06'), ('404701','E08'),
('505001','E01'), ('505101','E04'), ('505101','E05'), ('505201','E07'), ('505201','E09'),
('505301','E10'), ('505401','E11'), ('505402','E12'), ('505403','E13'), ('505501','E14'), ('505502','E15'),
('505601','E06'), ('505701','E08');

-- Questions: each M_QuizQuestion row is followed by its answers. &nbsp; marks a blank.
-- N5
INSERT INTO M_QuizQuestion VALUES ('10100101','101001','E01','まいにち 学校へ いきます。','学校','Tôi đi đến trường mỗi ngày.','I go to school every day.');
INSERT INTO D_QuizAnswer VALUES ('10100101','がっこう','がこう','がっこ','かっこう','がっこう');
INSERT INTO M_QuizQuestion VALUES ('10100102','101001','E01','あの 山は とても たかいです。','山','Ngọn núi kia rất cao.','That mountain is very high.');
INSERT INTO D_QuizAnswer VALUES ('10100102','かわ','やま','うみ','もり','やま');
INSERT INTO M_QuizQuestion VALUES ('10100103','101001','E02','つくえの うえに ほんが あります。','ほん','Có một quyển sách ở trên bàn.','There is a book on the desk.');
INSERT INTO D_QuizAnswer VALUES ('10100103','木','本','休','体','本');
INSERT INTO M_QuizQuestion VALUES ('10100104','101001','E02','きょうは あめが ふって います。','あめ','Hôm nay trời đang mưa.','It is raining today.');
INSERT INTO D_QuizAnswer VALUES ('10100104','雪','電','雨','雲','雨');
INSERT INTO M_QuizQuestion VALUES ('10110101','101101','E04','さむいですから、まどを （　　） ください。',NULL,'Trời lạnh nên hãy đóng cửa sổ lại.','It is cold, so please close the window.');
INSERT INTO D_QuizAnswer VALUES ('10110101','しめて','あけて','けして','はいって','しめて');
INSERT INTO M_QuizQuestion VALUES ('10110102','101101','E04','この りんごは 一つ 100（　　）です。',NULL,'Quả táo này 100 yên một quả.','These apples are 100 yen each.');
INSERT INTO D_QuizAnswer VALUES ('10110102','まい','えん','ひき','さつ','えん');
INSERT INTO M_QuizQuestion VALUES ('10110103','101101','E05','けさ コーヒーを のみました。','けさ','Sáng nay tôi đã uống cà phê.','I drank coffee this morning.');
INSERT INTO D_QuizAnswer VALUES ('10110103','きのうの あさ','きょうの あさ','きょうの よる','あしたの あさ','きょうの あさ');
INSERT INTO M_QuizQuestion VALUES ('10120101','101201','E07','わたしは まいあさ 7じ（　　）おきます。',NULL,'Mỗi sáng tôi dậy lúc 7 giờ.','I get up at seven every morning.');
INSERT INTO D_QuizAnswer VALUES ('10120101','を','で','に','が','に');
INSERT INTO M_QuizQuestion VALUES ('10120102','101201','E07','きのうは さむかった（　　）、コートを きました。',NULL,'Hôm qua trời lạnh nên tôi đã mặc áo khoác.','It was cold yesterday, so I wore a coat.');
INSERT INTO D_QuizAnswer VALUES ('10120102','まで','より','から','しか','から');
INSERT INTO M_QuizQuestion VALUES ('10120103','101201','E08','きのう&nbsp;&nbsp;★&nbsp;を かいました。',NULL,'Hôm qua tôi đã mua đôi giày mới ở cửa hàng bách hóa.','Yesterday I bought new shoes at the department store.');
INSERT INTO D_QuizAnswer VALUES ('10120103','デパート','で','あたらしい','くつ','あたらしい');
INSERT INTO M_QuizQuestion VALUES ('10160101','101601','E05','この へやは くらいです。','くらい','Căn phòng này tối.','This room is dark.');
INSERT INTO D_QuizAnswer VALUES ('10160101','ひろくないです','あかるくないです','さむくないです','しずかではないです','あかるくないです');
INSERT INTO M_QuizQuestion VALUES ('10170101','101701','E08','わたしは&nbsp;★&nbsp;&nbsp;のみます。',NULL,'Mỗi sáng tôi uống một cốc sữa lạnh.','Every morning I drink a glass of cold milk.');
INSERT INTO D_QuizAnswer VALUES ('10170101','まいあさ','つめたい','ぎゅうにゅうを','いっぱい','つめたい');
-- N4
INSERT INTO M_QuizQuestion VALUES ('20200101','202001','E01','この 町は 交通が べんりです。','交通','Giao thông ở thị trấn này thuận tiện.','Transport in this town is convenient.');
INSERT INTO D_QuizAnswer VALUES ('20200101','こうつ','こうつう','こおつう','こうづう','こうつう');
INSERT INTO M_QuizQuestion VALUES ('20200102','202001','E02','しゅくだいを わすれないで ください。','しゅくだい','Đừng quên bài tập về nhà.','Please do not forget your homework.');
INSERT INTO D_QuizAnswer VALUES ('20200102','宿代','祝題','宿題','宿第','宿題');
INSERT INTO M_QuizQuestion VALUES ('20210101','202101','E04','電車が おくれたので、会議に （　　） しまいました。',NULL,'Vì tàu điện đến muộn nên tôi đã đến họp muộn.','The train was late, so I was late for the meeting.');
INSERT INTO D_QuizAnswer VALUES ('20210101','ちこくして','しゅっせきして','よやくして','れんらくして','ちこくして');
INSERT INTO M_QuizQuestion VALUES ('20210102','202101','E05','父は いま るすです。','るす','Bố tôi hiện không có nhà.','My father is not at home now.');
INSERT INTO D_QuizAnswer VALUES ('20210102','いえに います','いえに いません','ねて います','しごとを して います','いえに いません');
INSERT INTO M_QuizQuestion VALUES ('20260101','202601','E06','たりる',NULL,'Vì không đủ tiền nên tôi đã thôi không mua.','I did not have enough money, so I gave up buying it.');
INSERT INTO D_QuizAnswer VALUES ('20260101','あしたは 天気が たりるでしょう。','お金が たりないので、かうのを やめました。','この へやは とても たりて います。','かぜを ひいて、ねつが たりました。','お金が たりないので、かうのを やめました。');
INSERT INTO M_QuizQuestion VALUES ('20220101','202201','E07','日本へ 来て から、さしみが 食べられる （　　） なりました。',NULL,'Từ khi đến Nhật, tôi đã ăn được sashimi.','Since coming to Japan, I have become able to eat sashimi.');
INSERT INTO D_QuizAnswer VALUES ('20220101','ために','そうに','ように','ことに','ように');
INSERT INTO M_QuizQuestion VALUES ('20270101','202701','E08','この くすりは&nbsp;&nbsp;★&nbsp;のんで ください。',NULL,'Hãy nhất định uống thuốc này sau khi ăn cơm.','Be sure to take this medicine after eating.');
INSERT INTO D_QuizAnswer VALUES ('20270101','ごはんを','食べた','あとで','かならず','あとで');
-- N3
INSERT INTO M_QuizQuestion VALUES ('30300101','303001','E01','駅の 近くに 新しい 病院が できた。','病院','Một bệnh viện mới đã được xây gần nhà ga.','A new hospital was built near the station.');
INSERT INTO D_QuizAnswer VALUES ('30300101','びよういん','びょういん','びょうい','ぴょういん','びょういん');
INSERT INTO M_QuizQuestion VALUES ('30300102','303001','E01','この 仕事は 経験が 必要です。','経験','Công việc này cần có kinh nghiệm.','This job requires experience.');
INSERT INTO D_QuizAnswer VALUES ('30300102','けいげん','きょうけん','けいけん','けっけん','けいけん');
INSERT INTO M_QuizQuestion VALUES ('30300103','303001','E02','会議の 時間を かくにんして ください。','かくにん','Hãy xác nhận lại thời gian cuộc họp.','Please confirm the time of the meeting.');
INSERT INTO D_QuizAnswer VALUES ('30300103','確任','確認','各認','格認','確認');
INSERT INTO M_QuizQuestion VALUES ('30300104','303001','E02','生活に ひつような ものを 買う。','ひつよう','Mua những thứ cần thiết cho cuộc sống.','Buy the things needed for daily life.');
INSERT INTO D_QuizAnswer VALUES ('30300104','必用','筆要','必曜','必要','必要');
INSERT INTO M_QuizQuestion VALUES ('30310101','303101','E03','入場（　　）は 500円です。',NULL,'Phí vào cửa là 500 yên.','The admission fee is 500 yen.');
INSERT INTO D_QuizAnswer VALUES ('30310101','料','代','賃','税','料');
INSERT INTO M_QuizQuestion VALUES ('30310102','303101','E03','この 問題は （　　）解決の ままだ。',NULL,'Vấn đề này vẫn chưa được giải quyết.','This problem is still unsolved.');
INSERT INTO D_QuizAnswer VALUES ('30310102','不','未','非','無','未');
INSERT INTO M_QuizQuestion VALUES ('30310103','303101','E04','雨が 降りそうなので、かさを （　　） 出かけた。',NULL,'Vì trời có vẻ sắp mưa nên tôi mang theo ô khi ra ngoài.','It looked like rain, so I took an umbrella with me.');
INSERT INTO D_QuizAnswer VALUES ('30310103','持って','貸して','開いて','閉めて','持って');
INSERT INTO M_QuizQuestion VALUES ('30310104','303101','E04','試験の 結果が 気に なって、夜 よく （　　）。',NULL,'Vì lo lắng về kết quả thi nên đêm đó tôi không ngủ được.','I was worried about the exam results and could not sleep well at night.');
INSERT INTO D_QuizAnswer VALUES ('30310104','起きられなかった','休めた','眠れなかった','覚えた','眠れなかった');
INSERT INTO M_QuizQuestion VALUES ('30360101','303601','E05','彼は いつも だまって いる。','だまって いる','Anh ấy lúc nào cũng im lặng.','He is always silent.');
INSERT INTO D_QuizAnswer VALUES ('30360101','何も 話さない','何も 食べない','何も 聞かない','何も しない','何も 話さない');
INSERT INTO M_QuizQuestion VALUES ('30360102','303601','E05','この 部屋は きれいに かたづいて いる。','かたづいて いる','Căn phòng này được dọn dẹp gọn gàng.','This room is neatly tidied up.');
INSERT INTO D_QuizAnswer VALUES ('30360102','よごれて いる','整理されて いる','こわれて いる','明るく なって いる','整理されて いる');
INSERT INTO M_QuizQuestion VALUES ('30360103','303601','E06','ふだん',NULL,'Bình thường tôi đi làm bằng xe đạp.','I usually go to work by bicycle.');
INSERT INTO D_QuizAnswer VALUES ('30360103','ふだんの ケーキを 買って きた。','ふだんは 自転車で 会社へ 行きます。','この 道は ふだん まがって いる。','あしたは ふだん 雨が 降るだろう。','ふだんは 自転車で 会社へ 行きます。');
INSERT INTO M_QuizQuestion VALUES ('30370101','303701','E06','しめきり',NULL,'Hạn nộp báo cáo là thứ Sáu.','The deadline for the report is Friday.');
INSERT INTO D_QuizAnswer VALUES ('30370101','レポートの しめきりは 金曜日です。','ドアの しめきりが こわれた。','しめきりの 天気は 晴れです。','彼は しめきりな 人です。','レポートの しめきりは 金曜日です。');
INSERT INTO M_QuizQuestion VALUES ('30320101','303201','E07','電気を つけた （　　） 寝て しまった。',NULL,'Tôi đã ngủ quên trong khi vẫn để đèn sáng.','I fell asleep with the light still on.');
INSERT INTO D_QuizAnswer VALUES ('30320101','ながら','まま','ばかり','ところ','まま');
INSERT INTO M_QuizQuestion VALUES ('30320102','303201','E07','この 本は 子ども（　　） 書かれて いる。',NULL,'Cuốn sách này được viết dành cho trẻ em.','This book is written for children.');
INSERT INTO D_QuizAnswer VALUES ('30320102','ために','ように','向けに','として','向けに');
INSERT INTO M_QuizQuestion VALUES ('30320103','303201','E08','私は&nbsp;&nbsp;★&nbsp;を 続けて います。',NULL,'Tôi duy trì việc chạy bộ mỗi sáng vì sức khỏe.','I keep jogging every morning for my health.');
INSERT INTO D_QuizAnswer VALUES ('30320103','健康の','ために','毎朝','ジョギング','毎朝');
INSERT INTO M_QuizQuestion VALUES ('30370102','303701','E08','会場に&nbsp;&nbsp;★&nbsp;始まって いた。',NULL,'Khi tôi đến hội trường thì buổi hòa nhạc đã bắt đầu rồi.','When I arrived at the hall, the concert had already started.');
INSERT INTO D_QuizAnswer VALUES ('30370102','着いた','ときには','もう','コンサートが','もう');
-- N2
INSERT INTO M_QuizQuestion VALUES ('40400101','404001','E01','彼の 意見には 矛盾が ある。','矛盾','Ý kiến của anh ấy có mâu thuẫn.','There is a contradiction in his opinion.');
INSERT INTO D_QuizAnswer VALUES ('40400101','むじゅう','むじゅん','ほこじゅん','むしゅん','むじゅん');
INSERT INTO M_QuizQuestion VALUES ('40400102','404001','E02','書類を ていしゅつする。','ていしゅつ','Nộp hồ sơ.','To hand in the documents.');
INSERT INTO D_QuizAnswer VALUES ('40400102','提出','提室','定出','程出','提出');
INSERT INTO M_QuizQuestion VALUES ('40410101','404101','E03','（　　）段階では まだ 何も 言えない。',NULL,'Ở giai đoạn hiện tại thì vẫn chưa thể nói được gì.','Nothing can be said yet at the present stage.');
INSERT INTO D_QuizAnswer VALUES ('40410101','今','現','本','先','現');
INSERT INTO M_QuizQuestion VALUES ('40410102','404101','E04','新しい 制度に ついて 社員に （　　） 説明した。',NULL,'Đã giải thích cẩn thận cho nhân viên về chế độ mới.','They carefully explained the new system to the staff.');
INSERT INTO D_QuizAnswer VALUES ('40410102','乱暴に','急激に','派手に','丁寧に','丁寧に');
INSERT INTO M_QuizQuestion VALUES ('40410103','404101','E05','計画は 順調に 進んで いる。','順調に','Kế hoạch đang tiến triển thuận lợi.','The plan is going smoothly.');
INSERT INTO D_QuizAnswer VALUES ('40410103','問題なく','ゆっくり','急いで','予定より 遅れて','問題なく');
INSERT INTO M_QuizQuestion VALUES ('40460101','404601','E06','見直す',NULL,'Vì có nhiều vấn đề nên đã quyết định xem xét lại kế hoạch.','There were many problems, so we decided to review the plan.');
INSERT INTO D_QuizAnswer VALUES ('40460101','久しぶりに 友人を 見直して 話を した。','問題が 多かったので、計画を 見直す ことに した。','テレビを 見直して いる うちに 寝て しまった。','窓から 海を 見直すと 気持ちが いい。','問題が 多かったので、計画を 見直す ことに した。');
INSERT INTO M_QuizQuestion VALUES ('40420101','404201','E07','何度も 練習した （　　）、本番では 失敗して しまった。',NULL,'Dù đã luyện tập nhiều lần nhưng tôi vẫn thất bại trong buổi diễn chính thức.','Although I practised many times, I failed in the real performance.');
INSERT INTO D_QuizAnswer VALUES ('40420101','おかげで','にもかかわらず','ついでに','かぎり','にもかかわらず');
INSERT INTO M_QuizQuestion VALUES ('40420102','404201','E09','日本では 電車の 中で 電話を しない 人が 多い。（　　）、周りの 人に 迷惑を かけない ためだ。',NULL,'Ở Nhật nhiều người không gọi điện thoại trên tàu. Đó là để không làm phiền người xung quanh.','In Japan many people do not talk on the phone on trains. That is so as not to bother the people around them.');
INSERT INTO D_QuizAnswer VALUES ('40420102','それに','それでも','それは','それなら','それは');
INSERT INTO M_QuizQuestion VALUES ('40470101','404701','E08','この 地域は&nbsp;★&nbsp;&nbsp;知られて いる。',NULL,'Vùng này từ xưa đã nổi tiếng là vùng sản xuất lúa gạo.','This area has long been known as a rice-growing region.');
INSERT INTO D_QuizAnswer VALUES ('40470101','古くから','米の','産地','として','米の');
-- N1
INSERT INTO M_QuizQuestion VALUES ('50500101','505001','E01','人手不足は 深刻な 問題だ。','深刻','Thiếu nhân lực là một vấn đề nghiêm trọng.','The labour shortage is a serious problem.');
INSERT INTO D_QuizAnswer VALUES ('50500101','しんごく','じんこく','しんこく','しんこう','しんこく');
INSERT INTO M_QuizQuestion VALUES ('50510101','505101','E04','長年の 努力が ついに （　　）、彼は 賞を 受けた。',NULL,'Nỗ lực nhiều năm cuối cùng đã có kết quả, anh ấy đã nhận được giải thưởng.','His many years of effort finally paid off, and he received an award.');
INSERT INTO D_QuizAnswer VALUES ('50510101','実り','至り','及び','整い','実り');
INSERT INTO M_QuizQuestion VALUES ('50510102','505101','E05','彼の 説明は いつも 簡潔だ。','簡潔','Lời giải thích của anh ấy lúc nào cũng ngắn gọn.','His explanations are always concise.');
INSERT INTO D_QuizAnswer VALUES ('50510102','長くて くわしい','短くて わかりやすい','難しくて わかりにくい','丁寧で やさしい','短くて わかりやすい');
INSERT INTO M_QuizQuestion VALUES ('50560101','505601','E06','踏まえる',NULL,'Dựa trên những điều rút ra từ lần trước, chúng tôi đã lập lại kế hoạch.','Based on the lessons of last time, we drew up the plan again.');
INSERT INTO D_QuizAnswer VALUES ('50560101','階段を 踏まえて 二階へ 上がった。','彼は 約束を 踏まえて 来なかった。','前回の 反省を 踏まえて、計画を 立て直した。','雪の 上を 踏まえて 歩いた。','前回の 反省を 踏まえて、計画を 立て直した。');
INSERT INTO M_QuizQuestion VALUES ('50520101','505201','E07','この 映画は 子どもから 大人（　　）、幅広い 世代に 人気が ある。',NULL,'Bộ phim này được nhiều thế hệ yêu thích, từ trẻ em cho đến người lớn.','This film is popular with all generations, from children to adults.');
INSERT INTO D_QuizAnswer VALUES ('50520101','をもって','に至るまで','にひきかえ','ときたら','に至るまで');
INSERT INTO M_QuizQuestion VALUES ('50520102','505201','E09','技術の 進歩は 私たちの 生活を 便利に した。（　　）、新たな 問題も 生み出して いる。',NULL,'Tiến bộ kỹ thuật đã làm cuộc sống của chúng ta tiện lợi hơn. Mặt khác, nó cũng đang sinh ra những vấn đề mới.','Progress in technology has made our lives convenient. On the other hand, it is also creating new problems.');
INSERT INTO D_QuizAnswer VALUES ('50520102','そのうえ','そのため','その一方で','それゆえ','その一方で');
INSERT INTO M_QuizQuestion VALUES ('50570101','505701','E08','彼の&nbsp;&nbsp;★&nbsp;ものだった。',NULL,'Câu chuyện của anh ta thật không thể nghe nổi.','His talk was unbearable to listen to.');
INSERT INTO D_QuizAnswer VALUES ('50570101','話は','聞く','に','たえない','に');

-- Reading passages, each followed by its sub-questions.
-- N5
INSERT INTO M_QuizReadQuestion VALUES ('10130101','101301','E10','<p>わたしの へやには まどが 二つ あります。まどの まえに つくえが あります。まいばん そこで にほんごを べんきょうします。</p>','Phòng tôi có hai cửa sổ. Trước cửa sổ có một cái bàn. Mỗi tối tôi học tiếng Nhật ở đó.','There are two windows in my room. There is a desk in front of the window. Every evening I study Japanese there.');
INSERT INTO D_QuizReadAnswer VALUES ('10130101','1','まどは いくつ ありますか。','一つ','二つ','三つ','四つ','二つ',NULL),
('10130101','2','この 人は いつ にほんごを べんきょうしますか。','まいあさ','まいひる','まいばん','どようびだけ','まいばん','いつ');
INSERT INTO M_QuizReadQuestion VALUES ('10130201','101302','E10','<p>たなかさんへ<br>あしたの パーティーは 6じからです。のみものは わたしが かいます。たなかさんは ケーキを もって きて ください。<br>やまだ</p>','Gửi anh Tanaka: Bữa tiệc ngày mai bắt đầu lúc 6 giờ. Tôi sẽ mua đồ uống. Anh Tanaka hãy mang bánh kem đến nhé. Yamada','To Mr Tanaka: The party tomorrow starts at six. I will buy the drinks. Please bring a cake. Yamada');
INSERT INTO D_QuizReadAnswer VALUES ('10130201','1','たなかさんは なにを もって いきますか。','のみもの','ケーキ','くだもの','おかし','ケーキ',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('10140101','101401','E11','<p>にちようびに ともだちと こうえんへ いきました。こうえんには 大きい いけが あって、さかなが たくさん いました。ひるごはんは いけの ちかくで おべんとうを たべました。かえりに きっさてんで コーヒーを のみました。</p>','Chủ nhật tôi đã đi công viên với bạn. Trong công viên có một cái ao lớn, có rất nhiều cá. Bữa trưa chúng tôi ăn cơm hộp gần ao. Trên đường về chúng tôi uống cà phê ở quán.','On Sunday I went to the park with a friend. There is a big pond in the park with a lot of fish. We ate our packed lunch near the pond. On the way home we drank coffee at a cafe.');
INSERT INTO D_QuizReadAnswer VALUES ('10140101','1','ひるごはんは どこで たべましたか。','きっさてん','いけの ちかく','ともだちの うち','レストラン','いけの ちかく',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('10140201','101402','E12','<p>わたしは まいあさ いぬと さんぽを します。いぬの なまえは ポチです。ポチは 白くて 小さい いぬです。あめの 日は さんぽを しません。ポチは うちの 中で ねて います。</p>','Mỗi sáng tôi đi dạo cùng con chó. Tên con chó là Pochi. Pochi là một con chó nhỏ màu trắng. Những ngày mưa thì chúng tôi không đi dạo. Pochi ngủ ở trong nhà.','Every morning I take a walk with my dog. The name of the dog is Pochi. Pochi is a small white dog. On rainy days we do not go for a walk. Pochi sleeps in the house.');
INSERT INTO D_QuizReadAnswer VALUES ('10140201','1','あめの 日、ポチは なにを しますか。','さんぽを します','うちの 中で ねます','こうえんへ いきます','そとで あそびます','うちの 中で ねます',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('10150101','101501','E09','<p>わたしは せんしゅう 京都へ いきました。京都には ふるい おてらが たくさん あります。おてらは しずかで、（　1　）きれいでした。</p>','Tuần trước tôi đã đi Kyoto. Ở Kyoto có nhiều ngôi chùa cổ. Các ngôi chùa yên tĩnh và rất đẹp.','Last week I went to Kyoto. There are many old temples in Kyoto. The temples were quiet and very beautiful.');
INSERT INTO D_QuizReadAnswer VALUES ('10150101','1','（　1　）に なにを いれますか。','とても','あまり','ぜんぜん','すこしも','とても',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('10150201','101502','E15','<p>としょかんの おしらせ</p><table><tr><th>ようび</th><th>じかん</th></tr><tr><td>月〜金</td><td>9:00〜20:00</td></tr><tr><td>土・日</td><td>10:00〜17:00</td></tr></table><p>ほんは 2しゅうかん かりる ことが できます。</p>','Thông báo của thư viện. Thứ Hai đến thứ Sáu: 9:00–20:00. Thứ Bảy và Chủ nhật: 10:00–17:00. Có thể mượn sách trong hai tuần.','Library notice. Monday to Friday: 9:00–20:00. Saturday and Sunday: 10:00–17:00. You can borrow books for two weeks.');
INSERT INTO D_QuizReadAnswer VALUES ('10150201','1','どようびは なんじまで あいて いますか。','ごご 5じ','ごご 8じ','ごぜん 9じ','ごぜん 10じ','ごご 5じ',NULL);
-- N4
INSERT INTO M_QuizReadQuestion VALUES ('20230101','202301','E10','<p>来週の 月曜日から 金曜日まで、駅の 前の 道で 工事を します。その 間、バスは 公園の 前から 出ます。ごめいわくを おかけします。</p>','Từ thứ Hai đến thứ Sáu tuần sau sẽ có thi công trên con đường trước nhà ga. Trong thời gian đó, xe buýt sẽ xuất phát từ trước công viên. Xin lỗi vì sự bất tiện.','From Monday to Friday next week there will be road works in front of the station. During that time, buses will leave from in front of the park. We are sorry for the trouble.');
INSERT INTO D_QuizReadAnswer VALUES ('20230101','1','来週の 水曜日、バスは どこから 出ますか。','駅の 前','公園の 前','学校の 前','病院の 前','公園の 前',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('20240101','202401','E11','<p>わたしは 去年 初めて 一人で 旅行しました。電車の 切符の 買い方が わからなくて こまりましたが、駅の 人が ていねいに 教えて くれました。知らない 町で 人の やさしさを 感じて、また 一人で 旅行したいと 思いました。</p>','Năm ngoái lần đầu tiên tôi đi du lịch một mình. Tôi đã gặp khó khăn vì không biết cách mua vé tàu, nhưng nhân viên nhà ga đã chỉ cho tôi rất tận tình. Cảm nhận được sự tử tế của mọi người ở một nơi xa lạ, tôi muốn lại đi du lịch một mình.','Last year I travelled alone for the first time. I did not know how to buy a train ticket, but a station worker kindly showed me. I felt the kindness of people in a strange town, and I want to travel alone again.');
INSERT INTO D_QuizReadAnswer VALUES ('20240101','1','この 人は どうして こまりましたか。','道が わからなかったから','切符の 買い方が わからなかったから','お金が なかったから','電車が おくれたから','切符の 買い方が わからなかったから',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('20240201','202402','E12','<p>わたしの 母は 毎朝 五時に 起きて、家族の お弁当を 作ります。わたしが 小さい ころは、それが 当たり前だと 思って いました。しかし、一人で 住むように なって、毎日 料理を する ことは 大変だと わかりました。今は 母に とても 感謝して います。</p>','Mẹ tôi mỗi sáng dậy lúc 5 giờ và làm cơm hộp cho cả nhà. Hồi nhỏ tôi nghĩ điều đó là đương nhiên. Nhưng khi bắt đầu sống một mình, tôi hiểu rằng nấu ăn mỗi ngày thật vất vả. Bây giờ tôi rất biết ơn mẹ.','My mother gets up at five every morning and makes lunch boxes for the family. When I was small, I thought that was normal. But after I began to live alone, I understood that cooking every day is hard work. Now I am very grateful to my mother.');
INSERT INTO D_QuizReadAnswer VALUES ('20240201','1','この 人は いつ 料理の 大変さが わかりましたか。','小さい ころ','一人で 住むように なってから','母に 教えて もらった とき','毎朝 五時に 起きた とき','一人で 住むように なってから',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('20250101','202501','E09','<p>日本の 夏は とても 暑いです。（　1　）、わたしは 夏が 好きです。花火大会や お祭りが たくさん あるからです。</p>','Mùa hè ở Nhật rất nóng. Dù vậy, tôi vẫn thích mùa hè vì có nhiều lễ hội pháo hoa và lễ hội truyền thống.','Summer in Japan is very hot. Even so, I like summer, because there are many fireworks shows and festivals.');
INSERT INTO D_QuizReadAnswer VALUES ('20250101','1','（　1　）に 入る ものは どれですか。','それで','だから','それでも','たとえば','それでも',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('20250201','202502','E15','<p>スポーツセンターの 料金</p><table><tr><th></th><th>おとな</th><th>子ども</th></tr><tr><td>プール</td><td>500円</td><td>200円</td></tr><tr><td>テニスコート（1時間）</td><td>1,000円</td><td>600円</td></tr></table>','Bảng giá trung tâm thể thao. Bể bơi: người lớn 500 yên, trẻ em 200 yên. Sân tennis (1 giờ): người lớn 1.000 yên, trẻ em 600 yên.','Sports centre prices. Pool: adults 500 yen, children 200 yen. Tennis court (1 hour): adults 1,000 yen, children 600 yen.');
INSERT INTO D_QuizReadAnswer VALUES ('20250201','1','おとな 一人と 子ども 一人で プールに 入ると、いくらですか。','400円','700円','1,000円','1,600円','700円',NULL);
-- N3
INSERT INTO M_QuizReadQuestion VALUES ('30330101','303301','E10','<p>最近、会社の 近くに 小さな パン屋が できた。朝 七時から 開いて いるので、出勤前に 寄る 人が 多い。私も 週に 二、三回 そこで 朝ごはんを 買う。焼きたての パンは 少し 高いが、その 分の 価値は あると 思う。</p>','Gần đây, một tiệm bánh mì nhỏ đã mở gần công ty tôi. Vì mở cửa từ 7 giờ sáng nên nhiều người ghé qua trước khi đi làm. Tôi cũng mua bữa sáng ở đó hai, ba lần một tuần. Bánh mì mới nướng hơi đắt nhưng tôi nghĩ nó xứng đáng với giá tiền.','Recently a small bakery opened near my office. It opens at seven in the morning, so many people stop by before work. I also buy breakfast there two or three times a week. Fresh bread is a little expensive, but I think it is worth the price.');
INSERT INTO D_QuizReadAnswer VALUES ('30330101','1','この 人は パンに ついて どう 思って いるか。','安くて おいしい','高いが 買う 価値が ある','高すぎて 買えない','朝は 食べたくない','高いが 買う 価値が ある',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('30340101','303401','E11','<p>私は 毎日 日記を 書いて いる。始めたのは 高校生の ときだ。最初は 何を 書けば いいか わからず、天気と 食べた ものしか 書かなかった。しかし、続けて いる うちに、その日 感じた ことや 考えた ことを 書くように なった。古い 日記を 読み返すと、自分が どう 変わって きたかが よく わかる。</p>','Tôi viết nhật ký mỗi ngày. Tôi bắt đầu từ khi còn là học sinh cấp ba. Lúc đầu tôi không biết nên viết gì nên chỉ viết về thời tiết và những món đã ăn. Nhưng trong lúc tiếp tục, tôi bắt đầu viết những điều mình cảm nhận và suy nghĩ trong ngày. Khi đọc lại những cuốn nhật ký cũ, tôi thấy rõ bản thân đã thay đổi như thế nào.','I write a diary every day. I started when I was in high school. At first I did not know what to write, so I only wrote about the weather and what I ate. But as I kept on, I began to write what I felt and thought that day. When I read old diaries again, I can see clearly how I have changed.');
INSERT INTO D_QuizReadAnswer VALUES ('30340101','1','古い 日記を 読み返すと、何が わかるか。','昔の 天気','自分の 変化','毎日 食べた もの','高校の 友だちの こと','自分の 変化',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('30350101','303501','E09','<p>私の 町には 大きな 川が ある。夏に なると、子どもたちが 川で 泳いだり 魚を とったり する。（　1　）、大人たちは 川の そばで バーベキューを 楽しむ。</p>','Thị trấn của tôi có một con sông lớn. Khi mùa hè đến, trẻ em bơi và bắt cá ở sông. Trong khi đó, người lớn vui vẻ nướng thịt bên bờ sông.','There is a big river in my town. In summer the children swim and catch fish in the river. Meanwhile, the adults enjoy barbecues by the river.');
INSERT INTO D_QuizReadAnswer VALUES ('30350101','1','（　1　）に 入る ものは どれか。','つまり','一方','なぜなら','ところで','一方',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('30350201','303502','E15','<p>料理教室の ご案内</p><table><tr><th>コース</th><th>曜日</th><th>料金（1回）</th></tr><tr><td>和食</td><td>火曜日</td><td>2,000円</td></tr><tr><td>パン</td><td>木曜日</td><td>1,500円</td></tr><tr><td>お菓子</td><td>土曜日</td><td>1,800円</td></tr></table><p>※ 平日は 夜 7時から、土曜日は 午前 10時からです。</p>','Hướng dẫn lớp học nấu ăn. Món Nhật: thứ Ba, 2.000 yên. Bánh mì: thứ Năm, 1.500 yên. Bánh ngọt: thứ Bảy, 1.800 yên. Ngày thường học từ 7 giờ tối, thứ Bảy từ 10 giờ sáng.','Cooking classes. Japanese food: Tuesday, 2,000 yen. Bread: Thursday, 1,500 yen. Sweets: Saturday, 1,800 yen. Weekday classes start at 7 p.m., Saturday classes at 10 a.m.');
INSERT INTO D_QuizReadAnswer VALUES ('30350201','1','平日の 夜しか 時間が ない 人が パンを 習いたい とき、何曜日に 行けば いいか。','火曜日','木曜日','土曜日','日曜日','木曜日',NULL);
-- N2
INSERT INTO M_QuizReadQuestion VALUES ('40430101','404301','E10','<p>仕事の 効率を 上げるには、長い 時間 机に 向かうよりも、適度に 休みを 取る ほうが よい。集中力は それほど 長く 続かない からだ。一時間に 一度 立ち上がって 体を 動かす だけでも、頭が すっきりする。</p>','Để nâng cao hiệu quả công việc, nghỉ ngơi vừa phải tốt hơn là ngồi làm việc liên tục nhiều giờ, bởi vì sự tập trung không kéo dài được lâu. Chỉ cần mỗi giờ đứng dậy vận động một lần là đầu óc đã tỉnh táo hơn.','To work more efficiently, taking moderate breaks is better than sitting at a desk for hours, because concentration does not last very long. Just standing up and moving once an hour clears the head.');
INSERT INTO D_QuizReadAnswer VALUES ('40430101','1','筆者の 考えに 合う ものは どれか。','長い 時間 続けて 働く べきだ','適度に 休む ほうが 効率が よい','休みは 一日 一回で よい','集中力は 長く 続く','適度に 休む ほうが 効率が よい',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('40440101','404401','E11','<p>最近、商店街の 古い 店が 次々に 閉店して いる。大型の ショッピングセンターが できて、客が そちらへ 流れた ためだ。しかし、ある 八百屋は 配達サービスを 始めて 客を 増やした。高齢の 客が 多く、重い 荷物を 運ぶのが 大変だと いう 声に 応えたのだ。大きな 店には ない 小回りの よさが、小さな 店の 強みに なって いる。</p>','Gần đây, các cửa hàng cũ trên phố mua sắm lần lượt đóng cửa vì một trung tâm mua sắm lớn mở ra và khách hàng chuyển sang đó. Tuy nhiên, một cửa hàng rau quả đã tăng được khách nhờ bắt đầu dịch vụ giao hàng, đáp lại ý kiến của những khách lớn tuổi rằng mang đồ nặng rất vất vả. Sự linh hoạt mà cửa hàng lớn không có đã trở thành thế mạnh của cửa hàng nhỏ.','Recently the old shops in the shopping street have been closing one after another, because a large shopping centre opened and customers went there. However, one greengrocer gained customers by starting a delivery service, answering elderly customers who said carrying heavy bags was hard. The flexibility that big stores lack has become the strength of small shops.');
INSERT INTO D_QuizReadAnswer VALUES ('40440101','1','八百屋の 客が 増えたのは なぜか。','値段を 下げたから','配達を 始めたから','店を 大きく したから','営業時間を 長く したから','配達を 始めたから',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('40440201','404402','E13','<p>A：子どもに スマートフォンを 持たせる ことには 賛成だ。いつでも 家族と 連絡が 取れるので 安心できる。</p><p>B：小学生に スマートフォンは 早すぎる。使う 時間が 長く なり、勉強や 睡眠に 影響が 出る おそれが ある。</p>','A: Tôi tán thành việc cho trẻ em dùng điện thoại thông minh, vì có thể liên lạc với gia đình bất cứ lúc nào nên yên tâm. B: Điện thoại thông minh là quá sớm với học sinh tiểu học. Thời gian sử dụng sẽ kéo dài, có thể ảnh hưởng đến việc học và giấc ngủ.','A: I am for letting children have smartphones. They can contact their family at any time, which gives peace of mind. B: Smartphones are too early for primary school pupils. They will use them for a long time, which may affect their studies and sleep.');
INSERT INTO D_QuizReadAnswer VALUES ('40440201','1','AとBは 子どもの スマートフォンに ついて どう 考えて いるか。','AもBも 賛成して いる','Aは 安心の ために 賛成し、Bは 生活への 影響から 反対して いる','AもBも 反対して いる','Aは 反対し、Bは 賛成して いる','Aは 安心の ために 賛成し、Bは 生活への 影響から 反対して いる',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('40450101','404501','E14','<p>失敗を おそれて 何も しない 人が いる。しかし、失敗は 悪い ことでは ない。うまく いかなかった 理由を 考える ことで、次に 何を すれば よいかが 見えて くる。挑戦しなければ、失敗も ないが、成長も ない。私は、若い 人にこそ どんどん 失敗して ほしいと 思う。</p>','Có những người vì sợ thất bại mà không làm gì cả. Nhưng thất bại không phải là điều xấu. Bằng cách suy nghĩ lý do vì sao không suôn sẻ, ta sẽ thấy lần sau nên làm gì. Nếu không thử thách thì không có thất bại, nhưng cũng không có trưởng thành. Tôi mong chính những người trẻ hãy thất bại thật nhiều.','Some people do nothing because they fear failure. But failure is not a bad thing. By thinking about why something went wrong, you can see what to do next. Without trying there is no failure, but there is no growth either. I want young people above all to fail again and again.');
INSERT INTO D_QuizReadAnswer VALUES ('40450101','1','筆者が 最も 言いたい ことは 何か。','失敗しない ように 準備する べきだ','失敗から 学ぶ ことで 成長できる','若い 人は 挑戦しない ほうが よい','失敗の 理由は 考えなくて よい','失敗から 学ぶ ことで 成長できる',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('40450201','404502','E15','<p>市民マラソン大会 参加者募集</p><table><tr><th>部門</th><th>参加費</th><th>申込締切</th></tr><tr><td>10キロ</td><td>3,000円</td><td>9月10日</td></tr><tr><td>ハーフ</td><td>5,000円</td><td>9月5日</td></tr></table><p>※ 高校生以下は 参加費が 半額に なります。</p>','Giải marathon thành phố tuyển người tham gia. 10 km: phí 3.000 yên, hạn đăng ký 10/9. Bán marathon: phí 5.000 yên, hạn đăng ký 5/9. Học sinh cấp ba trở xuống được giảm một nửa phí.','City marathon, runners wanted. 10 km: fee 3,000 yen, apply by 10 September. Half marathon: fee 5,000 yen, apply by 5 September. High school students and younger pay half.');
INSERT INTO D_QuizReadAnswer VALUES ('40450201','1','高校生が 10キロの 部門に 参加する 場合、参加費は いくらか。','1,500円','2,500円','3,000円','5,000円','1,500円',NULL);
-- N1
INSERT INTO M_QuizReadQuestion VALUES ('50530101','505301','E10','<p>「読書離れ」が 言われて 久しい。だが、電子書籍や 音声で 本を 楽しむ 人は むしろ 増えて いる。紙の 本を 読む 人が 減った ことを もって、本が 読まれなく なったと 結論づけるのは 早計だろう。</p>','Người ta nói về hiện tượng xa rời sách đã từ lâu. Tuy nhiên, số người thưởng thức sách qua sách điện tử hay sách nói lại đang tăng lên. Chỉ vì số người đọc sách giấy giảm mà kết luận rằng sách không còn được đọc nữa thì là vội vàng.','People have long talked about a drift away from reading. Yet the number of people who enjoy books as e-books or audio is rising. To conclude that books are no longer read just because fewer people read paper books would be hasty.');
INSERT INTO D_QuizReadAnswer VALUES ('50530101','1','筆者の 考えに 合う ものは どれか。','本を 読む 人は 確実に 減って いる','読書の 形が 変わった だけかも しれない','紙の 本は もう 必要ない','電子書籍は 読書とは 言えない','読書の 形が 変わった だけかも しれない',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('50540101','505401','E11','<p>ある 調査に よると、在宅勤務を 経験した 人の 多くが、通勤の 負担が なくなった ことを 利点に 挙げて いる。一方で、同僚との 雑談が 減り、孤独を 感じると いう 声も 少なくない。何気ない 会話が、実は 仕事の 質を 支えて いたのかも しれない。</p>','Theo một khảo sát, nhiều người từng làm việc tại nhà cho rằng việc không còn gánh nặng đi lại là một ưu điểm. Mặt khác, cũng không ít người nói rằng họ cảm thấy cô đơn vì ít trò chuyện với đồng nghiệp. Có lẽ những cuộc trò chuyện bâng quơ thực ra đã hỗ trợ chất lượng công việc.','According to a survey, many people who have worked from home name the end of commuting as an advantage. On the other hand, quite a few say they feel lonely because they chat less with colleagues. Casual conversation may in fact have been supporting the quality of work.');
INSERT INTO D_QuizReadAnswer VALUES ('50540101','1','何気ない 会話に ついて、筆者は どう 考えて いるか。','仕事の じゃまに なる','仕事の 質に 役立って いた 可能性が ある','在宅勤務でも 減らない','通勤の 負担を 増やす','仕事の 質に 役立って いた 可能性が ある','何気ない 会話');
INSERT INTO M_QuizReadQuestion VALUES ('50540201','505402','E12','<p>地方の 小さな 町で、空き家を 改装して 若い 移住者に 貸し出す 取り組みが 広がって いる。家賃が 安い うえ、地域の 人々が 仕事探しや 子育てを 手伝う ため、都市から 移り住む 家族が 増えた。</p><p>もっとも、課題も ある。移住者と 昔からの 住民との 間で、生活習慣の 違いから 摩擦が 生じる ことも ある。町では 定期的に 交流会を 開き、互いを 知る 機会を 設けて いる。</p><p>人口減少を 止める 特効薬は ない。しかし、人と 人との つながりを 丁寧に 築く ことこそが、町を 存続させる 確かな 道なのでは ないだろうか。</p>','Ở các thị trấn nhỏ vùng nông thôn, hoạt động cải tạo nhà bỏ trống để cho người trẻ chuyển đến thuê đang lan rộng. Giá thuê rẻ, lại có người dân địa phương giúp tìm việc và nuôi con, nên số gia đình chuyển từ thành phố đến đã tăng. Tuy nhiên cũng có vấn đề: đôi khi nảy sinh va chạm giữa người mới đến và cư dân lâu năm do khác biệt thói quen sinh hoạt. Thị trấn thường xuyên tổ chức buổi giao lưu để mọi người hiểu nhau. Không có phương thuốc thần kỳ nào ngăn được sự suy giảm dân số, nhưng xây dựng cẩn thận mối liên kết giữa người với người có lẽ là con đường chắc chắn để thị trấn tồn tại.','In small country towns, schemes that renovate empty houses and rent them to young newcomers are spreading. Rents are low and local people help with finding work and raising children, so more families have moved in from the cities. There are problems, though: differences in everyday habits sometimes cause friction between newcomers and long-time residents. The town holds regular meetings so that people can get to know each other. There is no miracle cure for a falling population, but carefully building ties between people may be the surest way to keep a town alive.');
INSERT INTO D_QuizReadAnswer VALUES ('50540201','1','筆者は 町を 存続させる ために 何が 大切だと 述べて いるか。','家賃を さらに 下げる こと','人と 人との つながりを 築く こと','空き家を 取り壊す こと','都市と 同じ 生活を 作る こと','人と 人との つながりを 築く こと',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('50540301','505403','E13','<p>A：大学の 授業は すべて オンラインに すべきだ。場所を 選ばず 学べるし、録画を 何度でも 見直せる。</p><p>B：オンライン授業には 利点も あるが、議論や 実験は 対面でなければ 難しい。内容に 応じて 使い分ける べきだ。</p>','A: Tất cả các giờ học đại học nên chuyển sang trực tuyến. Có thể học ở bất cứ đâu và xem lại bản ghi bao nhiêu lần cũng được. B: Học trực tuyến có ưu điểm, nhưng thảo luận và thí nghiệm thì khó nếu không gặp mặt trực tiếp. Nên dùng linh hoạt tùy theo nội dung.','A: All university classes should be online. You can study anywhere and watch the recordings as often as you like. B: Online classes have advantages, but discussions and experiments are hard unless face to face. The two should be used according to the content.');
INSERT INTO D_QuizReadAnswer VALUES ('50540301','1','AとBの 考えに ついて 正しい ものは どれか。','AもBも すべて オンラインに すべきだと 考えて いる','Aは 全面的な オンライン化を、Bは 内容に よる 使い分けを 主張して いる','AもBも 対面授業だけが よいと 考えて いる','Aは 実験を 重視し、Bは 録画を 重視して いる','Aは 全面的な オンライン化を、Bは 内容に よる 使い分けを 主張して いる',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('50550101','505501','E14','<p>役に 立つ かどうか だけで 学問の 価値を 測る 風潮が ある。しかし、すぐには 役に 立たない 研究が、何十年も 後に 社会を 大きく 変えた 例は 数多い。目先の 成果に とらわれず、知的な 好奇心を 大切に する 姿勢こそ、今 求められて いるのでは ないか。</p>','Có xu hướng đo giá trị của học thuật chỉ bằng việc nó có hữu ích hay không. Tuy nhiên, có rất nhiều ví dụ về những nghiên cứu không hữu ích ngay nhưng vài chục năm sau đã thay đổi xã hội rất lớn. Điều cần thiết hiện nay chính là thái độ coi trọng sự tò mò tri thức mà không bị ràng buộc bởi thành quả trước mắt.','There is a tendency to judge the value of learning only by whether it is useful. Yet there are many examples of research that was not useful at first but changed society greatly decades later. What is needed now is an attitude that values intellectual curiosity without being bound by short-term results.');
INSERT INTO D_QuizReadAnswer VALUES ('50550101','1','筆者の 主張に 最も 近い ものは どれか。','役に 立つ 研究だけを 進める べきだ','すぐに 役立たない 研究にも 価値が ある','学問の 価値は 測れないので 考えなくて よい','研究の 成果は 早く 出す べきだ','すぐに 役立たない 研究にも 価値が ある',NULL);
INSERT INTO M_QuizReadQuestion VALUES ('50550201','505502','E15','<p>美術館 年間パスポート</p><table><tr><th>種類</th><th>料金</th><th>特典</th></tr><tr><td>一般</td><td>6,000円</td><td>特別展 2回 無料</td></tr><tr><td>学生</td><td>3,500円</td><td>特別展 1回 無料</td></tr><tr><td>ペア</td><td>10,000円</td><td>同伴者 1名 常設展 無料</td></tr></table><p>※ 学生料金には 学生証の 提示が 必要です。</p>','Vé năm của bảo tàng mỹ thuật. Thường: 6.000 yên, miễn phí 2 lần xem triển lãm đặc biệt. Sinh viên: 3.500 yên, miễn phí 1 lần. Đôi: 10.000 yên, 1 người đi cùng được vào triển lãm thường trực miễn phí. Cần xuất trình thẻ sinh viên để được áp dụng giá sinh viên.','Art museum annual pass. General: 6,000 yen, two special exhibitions free. Student: 3,500 yen, one special exhibition free. Pair: 10,000 yen, one companion enters the permanent collection free. A student card must be shown for the student price.');
INSERT INTO D_QuizReadAnswer VALUES ('50550201','1','特別展を 無料で 2回 見たい 人は、どの パスポートを 買えば よいか。','一般','学生','ペア','どれでも よい','一般',NULL);

-- Listening topics and their items. 300102 holds two sub-questions.
INSERT INTO M_ListenTopic VALUES ('1001','10','Đề 1'), ('2001','20','Đề 1'), ('3001','30','Đề 1'), ('4001','40','Đề 1'), ('5001','50','Đề 1');
INSERT INTO D_ListenList VALUES
('100101','E16',1,'https://www.youtube.com/watch?v=sample100101','女：あした、どこへ 行きますか。　男：としょかんへ 行きます。　女：なにを しますか。　男：ほんを かります。　質問：男の 人は あした なにを しますか。','ほんを かう','ほんを かりる','ほんを よむ','ほんを かえす','ほんを かりる'),
('200101','E16',1,'https://www.youtube.com/watch?v=sample200101','男：すみません、駅まで どのくらい かかりますか。　女：歩いて 20分ぐらいです。バスなら 5分です。　男：じゃあ、バスで 行きます。　質問：男の 人は 何で 駅へ 行きますか。','歩いて','バス','タクシー','自転車','バス'),
('300101','E16',1,'https://www.youtube.com/watch?v=sample300101','男：すみません、この 近くに 郵便局は ありますか。　女：ええ、この 道を まっすぐ 行って、二つ目の 信号を 右です。　男：二つ目ですね。ありがとうございます。　質問：男の 人は どこで 右に 曲がりますか。','一つ目の 信号','二つ目の 信号','三つ目の 信号','郵便局の 前','二つ目の 信号'),
('300102','E16',2,'https://www.youtube.com/watch?v=sample300102','女：あしたの 会議、何時からでしたっけ。　男：10時からです。その 前に 資料を コピーして おいて ください。　女：何部 必要ですか。　男：15部 お願いします。　質問1：会議は 何時からですか。　質問2：資料は 何部 コピーしますか。','9時@10部','10時@15部','11時@20部','12時@25部','10時@15部'),
('400101','E17',1,'https://www.youtube.com/watch?v=sample400101','女：来週の 出張、新幹線と 飛行機、どちらに しますか。　男：飛行機の ほうが 早いけど、空港まで 遠いからね。新幹線に しよう。　女：わかりました。では 切符を 予約して おきます。　質問：男の 人は 何で 出張に 行きますか。','飛行機','新幹線','バス','車','新幹線'),
('500101','E17',1,'https://www.youtube.com/watch?v=sample500101','男：新商品の 発表会、会場は 決まりましたか。　女：ええ、ホテルの 広間を 押さえました。ただ、予算を 少し 超えそうなので、資料は 印刷せずに データで 配ろうと 思います。　男：それは いいですね。　質問：女の 人は 予算の ために 何を しますか。','会場を 変える','資料を データで 配る','発表会を 短く する','参加者を 減らす','資料を データで 配る');

-- Mock tests.
INSERT INTO J_Template (LevelID, TestType, Mondai, Note1En, Note1Vn) VALUES
('10',0,0,'N5 practice test: vocabulary, grammar and reading in 11 parts.','Đề thi thử N5: từ vựng, ngữ pháp và đọc hiểu, gồm 11 phần.'),
('20',0,0,'N4 practice test: vocabulary, grammar and reading in 12 parts.','Đề thi thử N4: từ vựng, ngữ pháp và đọc hiểu, gồm 12 phần.'),
('30',0,0,'N3 practice test: vocabulary, grammar and reading in 12 parts, then listening.','Đề thi thử N3: từ vựng, ngữ pháp và đọc hiểu gồm 12 phần, sau đó là nghe hiểu.'),
('40',0,0,'N2 practice test: vocabulary, grammar and reading in 14 parts, then listening.','Đề thi thử N2: từ vựng, ngữ pháp và đọc hiểu gồm 14 phần, sau đó là nghe hiểu.'),
('50',0,0,'N1 practice test: vocabulary, grammar and reading in 13 parts, then listening.','Đề thi thử N1: từ vựng, ngữ pháp và đọc hiểu gồm 13 phần, sau đó là nghe hiểu.');
-- Parts. Shape Q: questions of one task (ExamTypeID) of the level; R: reading topics (column TopicID);
-- L: listening items of one task, one query per SEQ in SeqList.
WITH part(LevelID, Mondai, Shape, ExamTypeID, SeqList) AS (VALUES
  ('10',1,'Q','E01',NULL), ('10',2,'Q','E02',NULL), ('10',3,'Q','E04',NULL), ('10',4,'Q','E05',NULL),
  ('10',5,'Q','E07',NULL), ('10',6,'Q','E08',NULL), ('10',7,'R','E09',NULL), ('10',8,'R','E10',NULL),
  ('10',9,'R','E11',NULL), ('10',10,'R','E15',NULL), ('10',11,'R','E12',NULL),
  ('20',1,'Q','E01',NULL), ('20',2,'Q','E02',NULL), ('20',3,'Q','E04',NULL), ('20',4,'Q','E05',NULL),
  ('20',5,'Q','E06',NULL), ('20',6,'Q','E07',NULL), ('20',7,'Q','E08',NULL), ('20',8,'R','E09',NULL),
  ('20',9,'R','E10',NULL), ('20',10,'R','E11',NULL), ('20',11,'R','E15',NULL), ('20',12,'R','E12',NULL),
  ('30',1,'Q','E01',NULL), ('30',2,'Q','E02',NULL), ('30',3,'Q','E03',NULL), ('30',4,'Q','E04',NULL),
  ('30',5,'Q','E05',NULL), ('30',6,'Q','E06',NULL), ('30',7,'Q','E07',NULL), ('30',8,'Q','E08',NULL),
  ('30',9,'R','E09',NULL), ('30',10,'R','E10',NULL), ('30',11,'R','E11',NULL), ('30',12,'R','E15',NULL),
  ('30',1,'L','E16','1,2'),
  ('40',1,'Q','E01',NULL), ('40',2,'Q','E02',NULL), ('40',3,'Q','E03',NULL), ('40',4,'Q','E04',NULL),
  ('40',5,'Q','E05',NULL), ('40',6,'Q','E06',NULL), ('40',7,'Q','E07',NULL), ('40',8,'Q','E08',NULL),
  ('40',9,'Q','E09',NULL), ('40',10,'R','E10',NULL), ('40',11,'R','E11',NULL), ('40',12,'R','E13',NULL),
  ('40',13,'R','E14',NULL), ('40',14,'R','E15',NULL),
  ('40',1,'L','E17','1'),
  ('50',1,'Q','E01',NULL), ('50',2,'Q','E04',NULL), ('50',3,'Q','E05',NULL), ('50',4,'Q','E06',NULL),
  ('50',5,'Q','E07',NULL), ('50',6,'Q','E08',NULL), ('50',7,'Q','E09',NULL), ('50',8,'R','E10',NULL),
  ('50',9,'R','E11',NULL), ('50',10,'R','E12',NULL), ('50',11,'R','E13',NULL), ('50',12,'R','E14',NULL),
  ('50',13,'R','E15',NULL),
  ('50',1,'L','E17','1')),
-- N: the part's question count, for the part row's Note1
counted AS (SELECT part.*, CASE Shape
  WHEN 'Q' THEN (SELECT COUNT(*) FROM M_QuizQuestion q JOIN D_QuizAnswer USING (QuestionID)
    WHERE q.ExamTypeID = part.ExamTypeID AND q.TopicID LIKE part.LevelID || '%')
  WHEN 'R' THEN (SELECT COUNT(*) FROM M_QuizReadQuestion r JOIN D_QuizReadAnswer USING (QuestionID)
    WHERE r.ExamTypeID = part.ExamTypeID AND r.TopicID LIKE part.LevelID || '%')
  ELSE (SELECT COUNT(*) FROM D_ListenList l WHERE l.ListenKindID = part.ExamTypeID
    AND l.ListenListID LIKE part.LevelID || '%' AND instr(',' || SeqList || ',', ',' || l.SEQ || ',') > 0)
  END AS N FROM part)
INSERT INTO J_Template (LevelID, TestType, Mondai, TopicKindID, ExamTypeID, Note1En, Note1Vn, SQL_Text)
SELECT LevelID, CASE Shape WHEN 'L' THEN 2 ELSE 1 END, Mondai, SeqList, ExamTypeID,
  printf('%d question%s', N, CASE N WHEN 1 THEN '' ELSE 's' END), printf('%d câu hỏi', N), CASE Shape
  WHEN 'Q' THEN printf('SELECT QuestionID, JapaneseContent, VietnameseContent, EnglishContent, AnswerJP1, AnswerJP2, AnswerJP3, AnswerJP4, CorrectAnswer, UnderlineText, TopicID, ExamTypeID FROM M_QuizQuestion JOIN D_QuizAnswer USING (QuestionID) WHERE ExamTypeID = %Q AND TopicID LIKE %Q ORDER BY QuestionID', ExamTypeID, LevelID || '%')
  WHEN 'R' THEN printf('SELECT DISTINCT TopicID FROM M_QuizReadQuestion WHERE ExamTypeID = %Q AND TopicID LIKE %Q ORDER BY TopicID', ExamTypeID, LevelID || '%')
  ELSE printf('SELECT ListenListID, ListenKindID, SEQ, Audiofile, ScriptText, Answer1, Answer2, Answer3, Answer4, CorrectAnswer FROM D_ListenList WHERE ListenKindID = %Q AND ListenListID LIKE %Q AND SEQ = @SEQ ORDER BY ListenListID', ExamTypeID, LevelID || '%')
  END
FROM counted;

PRAGMA user_version = 1;
